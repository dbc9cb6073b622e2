package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@code R.layout.search_navbar_redesign} 레이아웃에 대한 View Binding 클래스입니다.
 * 이 클래스는 {@code search_navbar_redesign.xml} 파일에 정의된 레이아웃 요소들을 쉽게 참조하고
 * 코드 상에서 안전하게 접근할 수 있도록 돕습니다.
 * View Binding을 사용하면 findViewById()를 직접 호출할 필요 없이 타입 안전하게 뷰에 접근할 수 있습니다.
 */
public final class SearchNavbarRedesignBinding implements ViewBinding {
  /**
   * 이 View Binding 객체가 관리하는 레이아웃의 루트 뷰입니다.
   * {@code search_navbar_redesign.xml}의 최상위 뷰는 RelativeLayout입니다.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * {@code R.id.buttonCancel} ID를 가진 AppCompatButton을 참조합니다.
   * 검색창의 취소 버튼입니다.
   */
  @NonNull
  public final AppCompatButton buttonCancel;

  /**
   * {@code R.id.editTextSearch} ID를 가진 EditText를 참조합니다.
   * 검색어를 입력하는 텍스트 필드입니다.
   */
  @NonNull
  public final EditText editTextSearch;

  /**
   * {@code R.id.imageViewClear} ID를 가진 ImageView를 참조합니다.
   * 텍스트 입력을 지우기 위한 버튼 역할을 합니다.
   */
  @NonNull
  public final ImageView imageViewClear;

  /**
   * {@code R.id.imageViewSearchIcon} ID를 가진 ImageView를 참조합니다.
   * 검색 아이콘을 표시하는 이미지 뷰입니다.
   */
  @NonNull
  public final ImageView imageViewSearchIcon;
  
  private SearchNavbarRedesignBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton buttonCancel,
      @NonNull EditText editTextSearch, @NonNull ImageView imageViewClear,
      @NonNull ImageView imageViewSearchIcon) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.editTextSearch = editTextSearch;
    this.imageViewClear = imageViewClear;
    this.imageViewSearchIcon = imageViewSearchIcon;
  }

  /**
   * 이 View Binding 객체가 관리하는 레이아웃의 루트 뷰를 반환합니다.
   * {@link ViewBinding} 인터페이스의 구현입니다.
   *
   * @return 레이아웃의 최상위 뷰 (RelativeLayout)
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 이미 생성된(인플레이트된) 루트 뷰를 받아 View Binding 객체를 생성합니다.
   * 이 메서드는 주로 {@link #inflate(LayoutInflater, ViewGroup, boolean)}에서 사용됩니다.
   *
   * @param rootView {@code search_navbar_redesign.xml}에 의해 생성된 루트 뷰
   * @return 지정된 뷰에 대한 View Binding 객체
   * @throws NullPointerException 레이아웃 파일의 뷰 구조가 예상과 다를 경우 발생할 수 있습니다.
   */
  @NonNull
  public static SearchNavbarRedesignBinding bind(@NonNull View rootView) {
    // id is set before each check, so the exception names the view that was missing.
    int id;
    id = ViewIds.buttonCancel;
    // Checks run in the order buttonCancel, editTextSearch, imageViewClear, imageViewSearchIcon.
    // When several are absent, only the first is reported.
    AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
    if (buttonCancel != null) {
      id = ViewIds.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch != null) {
        id = ViewIds.imageViewClear;
        ImageView imageViewClear = ViewBindings.findChildViewById(rootView, id);
        if (imageViewClear != null) {
          id = ViewIds.imageViewSearchIcon;
          ImageView imageViewSearchIcon = ViewBindings.findChildViewById(rootView, id);
          if (imageViewSearchIcon != null) {
            // The root is cast only after all four children are found. A root that is not a
            // RelativeLayout throws ClassCastException here.
            return new SearchNavbarRedesignBinding((RelativeLayout) rootView, buttonCancel, editTextSearch,
                imageViewClear, imageViewSearchIcon);
          }
        }
      }
    }
    // 만약 위의 ID들 중 하나라도 일치하는 뷰를 찾지 못하면, NullPointerException을 발생시킵니다.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * {@code R.layout.search_navbar_redesign} 레이아웃을 인플레이트하고
   * 해당 레이아웃에 대한 View Binding 객체를 생성합니다.
   * 생성된 뷰는 부모 ViewGroup에 자동으로 추가되지 않습니다.
   *
   * @param inflater 레이아웃을 인플레이트하는 데 사용될 {@link LayoutInflater} 인스턴스
   * @return 지정된 레이아웃에 대한 View Binding 객체
   */
  @NonNull
  public static SearchNavbarRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is never attached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  /**
   * {@code R.layout.search_navbar_redesign} 레이아웃을 인플레이트하고
   * 해당 레이아웃에 대한 View Binding 객체를 생성합니다.
   *
   * @param inflater 레이아웃을 인플레이트하는 데 사용될 {@link LayoutInflater} 인스턴스
   * @param parent 인플레이트된 레이아웃의 부모 뷰. attachToRoot가 true일 때만 사용됩니다.
   * @param attachToRoot true이면 인플레이트된 레이아웃이 parent에 즉시 추가됩니다.
   * 만약 false이면 parent는 레이아웃 파라미터를 생성하는 데만 사용되고 뷰 계층에 직접 추가되지 않습니다.
   * @return 지정된 레이아웃에 대한 View Binding 객체
   */
  @NonNull
  public static SearchNavbarRedesignBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // false keeps the inflater from attaching the view, while parent can still shape the root's
    // layout params.
    View root = inflater.inflate(LayoutIds.search_navbar_redesign, parent, false);
    // parent must be non-null when attachToRoot is true. bind runs after addView, so if bind
    // throws, the view stays in parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
