package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@code R.layout.members_menu_dynamic_list_item} 레이아웃에 대한 View Binding 클래스입니다.
 * 레이아웃 내의 각 뷰에 대한 참조를 안전하게 제공합니다.
 * View Binding을 사용하면 findViewById()를 직접 호출하는 것보다 더 안전하고 간결하게 뷰에 접근할 수 있습니다.
 */
public final class MembersMenuDynamicCellBinding implements ViewBinding {
  /** 이 바인딩 객체가 관리하는 레이아웃의 루트 뷰입니다 (LinearLayout). */
  @NonNull
  private final LinearLayout rootView;

  /** R.id.membersMenuCellIcon ID를 가진 ImageView를 참조합니다. */
  @NonNull
  public final ImageView membersMenuCellIcon;

  /** R.id.membersMenuCellTitle ID를 가진 TextView를 참조합니다. */
  @NonNull
  public final TextView membersMenuCellTitle;

  /** 루트 뷰와 동일한 LinearLayout을 참조합니다. */
  @NonNull
  public final LinearLayout membersMenuDynamicCellLayout;

  private MembersMenuDynamicCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView membersMenuCellIcon,
      @NonNull TextView membersMenuCellTitle, @NonNull LinearLayout membersMenuDynamicCellLayout) {
    this.rootView = rootView;
    this.membersMenuCellIcon = membersMenuCellIcon;
    this.membersMenuCellTitle = membersMenuCellTitle;
    this.membersMenuDynamicCellLayout = membersMenuDynamicCellLayout;
  }

  /**
   * 이 바인딩 객체가 관리하는 레이아웃의 루트 뷰를 반환합니다. {@link ViewBinding} 인터페이스의 구현입니다.
   *
   * @return 레이아웃의 최상위 뷰 (LinearLayout)
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 이미 생성된 뷰(주로 {@code inflate()} 메서드를 통해 생성된 루트 뷰)에 대한
   * View Binding 인스턴스를 생성합니다.
   *
   * @param rootView {@code members_menu_dynamic_list_item.xml} 레이아웃의 루트 뷰
   * @return 해당 뷰에 대한 View Binding 인스턴스
   * @throws NullPointerException 필요한 뷰 ID를 찾을 수 없을 때 발생합니다.
   */
  @NonNull
  public static MembersMenuDynamicCellBinding bind(@NonNull View rootView) {
    // id is set before each check, so the exception names the view that was missing.
    int id;
    id = ViewIds.membersMenuCellIcon;
    ImageView membersMenuCellIcon = ViewBindings.findChildViewById(rootView, id);
    if (membersMenuCellIcon != null) {
      id = ViewIds.membersMenuCellTitle;
      TextView membersMenuCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (membersMenuCellTitle != null) {
        // The root is cast only after both children are found, so a missing child is reported
        // before a wrong root type would be.
        LinearLayout membersMenuDynamicCellLayout = (LinearLayout) rootView;
        // One LinearLayout is passed as both rootView and membersMenuDynamicCellLayout.
        return new MembersMenuDynamicCellBinding(membersMenuDynamicCellLayout, membersMenuCellIcon, membersMenuCellTitle,
            membersMenuDynamicCellLayout);
      }
    }
    // This is reached when membersMenuCellIcon or membersMenuCellTitle is null, and the message
    // carries that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * {@code R.layout.members_menu_dynamic_list_item} 레이아웃을 인플레이트하고
   * 해당 레이아웃에 대한 View Binding 인스턴스를 생성합니다.
   *
   * @param inflater 레이아웃을 인플레이트하는 데 사용될 {@link LayoutInflater} 인스턴스
   * @return 생성된 레이아웃의 루트 뷰를 참조하는 View Binding 인스턴스
   */
  @NonNull
  public static MembersMenuDynamicCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is never attached.
    return inflate(inflater, null, false);
  }

  /**
   * {@code R.layout.members_menu_dynamic_list_item} 레이아웃을 인플레이트하고
   * 해당 레이아웃에 대한 View Binding 인스턴스를 생성합니다.
   *
   * @param inflater 레이아웃을 인플레이트하는 데 사용될 {@link LayoutInflater} 인스턴스
   * @param parent 인플레이트된 레이아웃의 부모 뷰. attachToRoot가 true일 때 사용됩니다.
   * @param attachToRoot true인 경우, 인플레이트된 레이아웃이 parent에 즉시 부착됩니다.
   * 만약 false인 경우, parent는 무시되지만 레이아웃 매개변수를 해석하는 데 사용될 수 있습니다.
   * @return 생성된 레이아웃의 루트 뷰를 참조하는 View Binding 인스턴스
   */
  @NonNull
  public static MembersMenuDynamicCellBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // false keeps the inflater from attaching the view, while parent can still shape the root's
    // layout params.
    View root = inflater.inflate(LayoutIds.members_menu_dynamic_list_item, parent, false);
    // parent must be non-null when attachToRoot is true. bind runs after addView, so a failing
    // bind leaves the view in parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
