package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * R.layout.fail_to_load_fragment_layout 레이아웃에 대한 View Binding 클래스입니다.
 * 이 클래스는 R.layout.fail_to_load_fragment_layout 파일에 정의된 레이아웃 내의 뷰들을
 * 쉽게 참조할 수 있도록 합니다.
 * View Binding을 사용하면 findViewById()를 직접 호출하는 것보다 타입 안전하게 뷰에 접근할 수 있습니다.
 */
public final class FailToLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonTryAgain;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineLogos;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imgViewWarning;

  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final TextView textViewUnavailable;

  @NonNull
  public final FrameLayout viewGroupLogos;

  private FailToLoadBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonTryAgain,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineLogos,
      @NonNull Guideline guidelineStart, @NonNull ImageView imgViewWarning,
      @NonNull ConstraintLayout scrollView, @NonNull TextView textViewUnavailable,
      @NonNull FrameLayout viewGroupLogos) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.guidelineEnd = guidelineEnd;
    this.guidelineLogos = guidelineLogos;
    this.guidelineStart = guidelineStart;
    this.imgViewWarning = imgViewWarning;
    this.scrollView = scrollView;
    this.textViewUnavailable = textViewUnavailable;
    this.viewGroupLogos = viewGroupLogos;
  }

  /**
   * 레이아웃의 루트 뷰를 반환합니다.
   * @return 레이아웃의 최상위 ConstraintLayout
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks seven child ids in order and throws NullPointerException naming the first that is null.
   * The root must be a ConstraintLayout and is stored as both rootView and scrollView.
   */
  @NonNull
  public static FailToLoadBinding bind(@NonNull View rootView) {
    // id is set before each check, so the exception names the view that was missing.
    int id;
    id = ViewIds.buttonTryAgain;
    AppCompatButton buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
    if (buttonTryAgain != null) {
      id = ViewIds.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd != null) {
        id = ViewIds.guidelineLogos;
        Guideline guidelineLogos = ViewBindings.findChildViewById(rootView, id);
        if (guidelineLogos != null) {
          id = ViewIds.guidelineStart;
          Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
          if (guidelineStart != null) {
            id = ViewIds.imgViewWarning;
            ImageView imgViewWarning = ViewBindings.findChildViewById(rootView, id);
            // The root cast runs between imgViewWarning and textViewUnavailable. A wrong root type
            // therefore throws ClassCastException before the last two ids are checked.
            if (imgViewWarning != null) {
              // scrollView는 루트 뷰 자체입니다.
              ConstraintLayout scrollView = (ConstraintLayout) rootView;
              id = ViewIds.textViewUnavailable;
              TextView textViewUnavailable = ViewBindings.findChildViewById(rootView, id);
              if (textViewUnavailable != null) {
                id = ViewIds.viewGroupLogos;
                FrameLayout viewGroupLogos = ViewBindings.findChildViewById(rootView, id);
                if (viewGroupLogos != null) {
                  // scrollView is passed twice, so getRoot() and scrollView are the same
                  // ConstraintLayout.
                  return new FailToLoadBinding(scrollView, buttonTryAgain,
                      guidelineEnd, guidelineLogos, guidelineStart, imgViewWarning, scrollView,
                      textViewUnavailable, viewGroupLogos);
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * R.layout.fail_to_load_fragment_layout 레이아웃을 인플레이트하고 View Binding 객체를 생성합니다.
   * @param inflater LayoutInflater 인스턴스
   * @return 생성된 레이아웃의 루트 뷰를 참조하는 FailToLoadBinding 인스턴스
   */
  @NonNull
  public static FailToLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is never attached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  /**
   * R.layout.fail_to_load_fragment_layout 레이아웃을 인플레이트하고 View Binding 객체를 생성합니다.
   * @param inflater LayoutInflater 인스턴스
   * @param parent 인플레이트된 레이아웃의 부모 뷰. null일 수 있습니다.
   * @param attachToParent true이면 인플레이트된 레이아웃이 parent에 즉시 추가됩니다.
   * @return 생성된 레이아웃의 루트 뷰를 참조하는 FailToLoadBinding 인스턴스
   */
  @NonNull
  public static FailToLoadBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching the view, while parent can still shape the root's
    // layout params.
    View root = inflater.inflate(LayoutIds.fail_to_load_fragment_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // bind runs after the add, so if bind throws, the view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
