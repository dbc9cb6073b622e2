package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 이 클래스는 {@code members_menu_grid_item.xml} 레이아웃에 대한 View Binding 클래스입니다.
 * View Binding을 사용하면 레이아웃의 각 뷰에 대한 참조를 타입 안전하게 제공하며,
 * findViewById() 호출을 자동으로 처리하여 null-safety를 향상시킵니다.
 * 이 클래스는 xml 파일에 정의된 뷰들을 코드에서 쉽게 접근할 수 있도록 돕습니다.
 */
public final class MembersMenuGridItemBinding implements ViewBinding {
  /**
   * 이 바인딩 객체가 관리하는 레이아웃의 루트 뷰입니다.
   * {@code members_menu_grid_item.xml}의 최상위 뷰는 RelativeLayout입니다.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * {@code members_menu_grid_item.xml} 레이아웃 내의 ImageView를 참조합니다.
   * ID: {@code membersMenuCellIcon}
   * 이 ImageView는 메뉴 항목의 아이콘을 표시하는 데 사용됩니다.
   */
  @NonNull
  public final ImageView membersMenuCellIcon;

  /**
   * {@code members_menu_grid_item.xml} 레이아웃 내의 RelativeLayout을 참조합니다.
   * ID: {@code membersMenuCellIconContainer}
   * 이 RelativeLayout은 아이콘의 컨테이너 역할을 합니다.
   */
  @NonNull
  public final RelativeLayout membersMenuCellIconContainer;

  /**
   * {@code members_menu_grid_item.xml} 레이아웃 내의 TextView를 참조합니다.
   * ID: {@code membersMenuCellTitle}
   * 이 TextView는 메뉴 항목의 제목을 표시하는 데 사용됩니다.
   */
  @NonNull
  public final TextView membersMenuCellTitle;

  /**
   * 루트 뷰와 동일한 RelativeLayout을 참조합니다.
   */
  @NonNull
  public final RelativeLayout membersMenuDynamicCellLayout;

  private MembersMenuGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView membersMenuCellIcon,
      @NonNull RelativeLayout membersMenuCellIconContainer,
      @NonNull TextView membersMenuCellTitle,
      @NonNull RelativeLayout membersMenuDynamicCellLayout) {
    this.rootView = rootView;
    this.membersMenuCellIcon = membersMenuCellIcon;
    this.membersMenuCellIconContainer = membersMenuCellIconContainer;
    this.membersMenuCellTitle = membersMenuCellTitle;
    this.membersMenuDynamicCellLayout = membersMenuDynamicCellLayout;
  }

  /**
   * 이 바인딩 객체가 관리하는 레이아웃의 루트 뷰를 반환합니다.
   *
   * @return 레이아웃의 최상위 뷰 (RelativeLayout)
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 이미 생성된 뷰에 대한 View Binding 객체를 생성합니다.
   * 이 메소드는 주로 {@code inflate()} 메소드에서 내부적으로 호출됩니다.
   *
   * @param rootView {@code members_menu_grid_item.xml} 레이아웃의 루트 뷰
   * @return 해당 레이아웃에 대한 View Binding 인스턴스
   * @throws NullPointerException 필요한 뷰 ID를 찾을 수 없는 경우 발생
   */
  @NonNull
  public static MembersMenuGridItemBinding bind(@NonNull View rootView) {
    // id is set before each check, so the message names the view that came back null.
    int id;
    id = ViewIds.membersMenuCellIcon;
    ImageView membersMenuCellIcon = ViewBindings.findChildViewById(rootView, id);
    // Each child is checked right after it is requested. The order membersMenuCellIcon,
    // membersMenuCellIconContainer, membersMenuCellTitle decides which id is reported when several
    // are absent.
    if (membersMenuCellIcon == null) {
      // 필수 뷰를 찾을 수 없는 경우 NullPointerException을 발생시킵니다.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = ViewIds.membersMenuCellIconContainer;
    RelativeLayout membersMenuCellIconContainer = ViewBindings.findChildViewById(rootView, id);
    if (membersMenuCellIconContainer == null) {
      // This uses the same message format as the other checks. Plain string concatenation gives
      // the same text as concat in the other bindings.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = ViewIds.membersMenuCellTitle;
    TextView membersMenuCellTitle = ViewBindings.findChildViewById(rootView, id);
    if (membersMenuCellTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    // membersMenuDynamicCellLayout은 rootView 자체이므로, rootView를 직접 캐스팅합니다.
    RelativeLayout membersMenuDynamicCellLayout = (RelativeLayout) rootView;
    // The root is cast only after all three children are found. One RelativeLayout fills both
    // rootView and membersMenuDynamicCellLayout.
    return new MembersMenuGridItemBinding(
        membersMenuDynamicCellLayout,
        membersMenuCellIcon,
        membersMenuCellIconContainer,
        membersMenuCellTitle,
        membersMenuDynamicCellLayout);
  }

  /**
   * {@code members_menu_grid_item.xml} 레이아웃을 인플레이트하고 해당 레이아웃에 대한 View Binding 객체를 생성합니다.
   * 이 메소드는 부모 ViewGroup 없이 레이아웃을 인플레이트합니다.
   *
   * @param inflater 레이아웃을 인플레이트하는 데 사용될 {@link LayoutInflater} 인스턴스
   * @return {@code members_menu_grid_item.xml} 레이아웃의 View Binding 인스턴스
   */
  @NonNull
  public static MembersMenuGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is never attached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  /**
   * {@code members_menu_grid_item.xml} 레이아웃을 인플레이트하고 해당 레이아웃에 대한 View Binding 객체를 생성합니다.
   *
   * @param inflater 레이아웃을 인플레이트하는 데 사용될 {@link LayoutInflater} 인스턴스
   * @param parent 인플레이트된 레이아웃이 추가될 부모 ViewGroup. attachToRoot가 true인 경우에만 추가됩니다.
   * @param attachToRoot true이면 인플레이트된 레이아웃이 parent에 즉시 추가됩니다. false이면 추가되지 않습니다.
   * @return {@code members_menu_grid_item.xml} 레이아웃의 View Binding 인스턴스
   */
  @NonNull
  public static MembersMenuGridItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    // false keeps the inflater from attaching the view, while parent can still shape the root's
    // layout params.
    View root = inflater.inflate(LayoutIds.members_menu_grid_item, parent, false);
    // parent must be non-null when attachToRoot is true, or addView throws NullPointerException.
    // bind runs after the add, so if bind throws, the view stays in parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
