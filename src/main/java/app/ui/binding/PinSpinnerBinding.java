package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import androidx.viewbinding.ViewBinding;

/**
 * {@code R.layout.passcode_dialog_spinner} 레이아웃에 대한 View Binding 클래스입니다.
 * 이 클래스는 {@code passcode_dialog_spinner.xml} 레이아웃 파일과 코드 간의 상호작용을 위한
 * 타입 안전한 방법을 제공합니다.
 * View Binding을 사용하면 findViewById()를 직접 호출할 필요 없이 레이아웃 내의 뷰를 참조할 수 있습니다.
 */
public final class PinSpinnerBinding implements ViewBinding {
  /**
   * 이 View Binding이 관리하는 레이아웃의 루트 뷰입니다.
   * {@code passcode_dialog_spinner.xml} 레이아웃의 최상위 뷰로서, LinearLayout입니다.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * {@code pinSpinnerLayout} 뷰를 참조하는 필드입니다.
   * 이 뷰는 루트 뷰와 동일합니다.
   */
  @NonNull
  public final LinearLayout pinSpinnerLayout;

  private PinSpinnerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pinSpinnerLayout) {
    this.rootView = rootView;
    this.pinSpinnerLayout = pinSpinnerLayout;
  }

  /**
   * 이 View Binding이 관리하는 레이아웃의 루트 뷰를 반환합니다.
   * {@link ViewBinding} 인터페이스의 구현입니다.
   *
   * @return 레이아웃의 루트 뷰 (LinearLayout)
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 주어진 View를 루트 뷰로 하는 PinSpinnerBinding 인스턴스를 생성합니다.
   * 일반적으로 LayoutInflater를 통해 이미 인플레이트된 뷰를 바인딩할 때 사용됩니다.
   *
   * @param rootView 바인딩할 대상 뷰 (LinearLayout이어야 함)
   * @return PinSpinnerBinding 인스턴스
   * @throws NullPointerException rootView가 null인 경우 발생합니다.
   */
  @NonNull
  public static PinSpinnerBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView" instead of reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // pinSpinnerLayout은 루트 뷰 자체입니다.
    // 인자로 받은 rootView가 LinearLayout임을 가정하고 LinearLayout으로 캐스팅합니다.
    LinearLayout pinSpinnerLayout = (LinearLayout) rootView;
    // No child ids are checked. The root, which must be a LinearLayout, fills both rootView and
    // pinSpinnerLayout.
    return new PinSpinnerBinding(pinSpinnerLayout, pinSpinnerLayout);
  }

  /**
   * {@code R.layout.passcode_dialog_spinner} 레이아웃을 인플레이트하고
   * 해당 레이아웃에 대한 PinSpinnerBinding 인스턴스를 생성합니다.
   * 생성된 뷰는 즉시 ViewTree에 부착되지 않습니다.
   *
   * @param inflater LayoutInflater 인스턴스
   * @return 새롭게 생성된 레이아웃의 루트 뷰를 포함하는 PinSpinnerBinding 인스턴스
   */
  @NonNull
  public static PinSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is never attached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  /**
   * {@code R.layout.passcode_dialog_spinner} 레이아웃을 인플레이트하고
   * 해당 레이아웃에 대한 PinSpinnerBinding 인스턴스를 생성합니다.
   *
   * @param inflater LayoutInflater 인스턴스
   * @param parent 인플레이트된 레이아웃의 부모 뷰. attachToRoot가 true인 경우 사용됩니다.
   * @param attachToRoot true이면 인플레이트된 레이아웃이 parent에 즉시 부착됩니다.
   * false이면 parent는 레이아웃 파라미터를 생성하는 데만 사용되고 뷰 계층에 직접 추가되지 않습니다.
   * @return 새롭게 생성된 레이아웃의 루트 뷰를 포함하는 PinSpinnerBinding 인스턴스
   */
  @NonNull
  public static PinSpinnerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
    // false keeps the inflater from attaching the view, while parent can still shape the root's
    // layout params.
    View root = inflater.inflate(LayoutIds.passcode_dialog_spinner, parent, false);
    // parent must be non-null when attachToRoot is true, or addView throws NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
