package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.utilities.BlurView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Casino Navbar의 상단 영역에 대한 View Binding 클래스입니다.
 * R.layout.casino_navbar_upper_layout 레이아웃을 객체 지향적으로 접근하는 수단을 제공합니다.
 * 이 클래스는 레이아웃 내의 각 View에 대한 직접적인 참조를 제공하여,
 * findViewById()를 반복적으로 호출할 필요 없이 타입 안전하게 View에 접근할 수 있게 합니다.
 */
public final class CasinoNavbarUpperBinding implements ViewBinding {
  @NonNull
  private final BlurView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ComposeView headerVerificationBanner;

  @NonNull
  public final ImageView imgViewOffersIcon;

  @NonNull
  public final ImageView imgViewRecentIcon;

  @NonNull
  public final ImageView imgViewSearchIcon;

  @NonNull
  public final BlurView lnNavBar;

  @NonNull
  public final CasinoNavbarLoggedInBinding navBarLoggedInContainer;

  @NonNull
  public final CasinoNavbarLoggedOutBinding navBarLoggedOutContainer;

  @NonNull
  public final CasinoNavbarSessionCheckBinding navBarSessionCheckContainer;

  @NonNull
  public final FrameLayout sessionHeaderBar;

  @NonNull
  public final ViewFlipper viewFlipperNavBarLoggedInOut;

  private CasinoNavbarUpperBinding(@NonNull BlurView rootView, @NonNull LinearLayout content,
      @NonNull ComposeView headerVerificationBanner, @NonNull ImageView imgViewOffersIcon,
      @NonNull ImageView imgViewRecentIcon, @NonNull ImageView imgViewSearchIcon,
      @NonNull BlurView lnNavBar, @NonNull CasinoNavbarLoggedInBinding navBarLoggedInContainer,
      @NonNull CasinoNavbarLoggedOutBinding navBarLoggedOutContainer,
      @NonNull CasinoNavbarSessionCheckBinding navBarSessionCheckContainer,
      @NonNull FrameLayout sessionHeaderBar, @NonNull ViewFlipper viewFlipperNavBarLoggedInOut) {
    this.rootView = rootView;
    this.content = content;
    this.headerVerificationBanner = headerVerificationBanner;
    this.imgViewOffersIcon = imgViewOffersIcon;
    this.imgViewRecentIcon = imgViewRecentIcon;
    this.imgViewSearchIcon = imgViewSearchIcon;
    this.lnNavBar = lnNavBar;
    this.navBarLoggedInContainer = navBarLoggedInContainer;
    this.navBarLoggedOutContainer = navBarLoggedOutContainer;
    this.navBarSessionCheckContainer = navBarSessionCheckContainer;
    this.sessionHeaderBar = sessionHeaderBar;
    this.viewFlipperNavBarLoggedInOut = viewFlipperNavBarLoggedInOut;
  }

  /**
   * 이 ViewBinding 객체가 관리하는 레이아웃의 루트 뷰를 반환합니다.
   * {@link ViewBinding} 인터페이스의 메서드 구현입니다.
   *
   * @return 레이아웃의 루트 뷰 (casino_navbar_upper_layout.xml의 최상위 뷰)
   */
  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  /**
   * 이미 생성된 뷰의 ViewBinding 객체를 생성합니다.
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} 메서드에서 내부적으로 호출됩니다.
   *
   * @param rootView {@code casino_navbar_upper_layout.xml}에 의해 생성된 레이아웃의 루트 뷰
   * @return 지정된 뷰에 대한 CasinoNavbarUpperBinding 객체
   * @throws NullPointerException 필요한 ID를 가진 자식 뷰를 찾을 수 없는 경우 발생합니다.
   */
  @NonNull
  public static CasinoNavbarUpperBinding bind(@NonNull View rootView) {
    // id is set before each check, so the final exception names the first of the ten required ids
    // that came back null.
    int id;
    id = ViewIds.content;
    LinearLayout content = ViewBindings.findChildViewById(rootView, id);
    if (content != null) {
      id = ViewIds.header_verification_banner;
      ComposeView headerVerificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (headerVerificationBanner != null) {
        id = ViewIds.imgViewOffersIcon;
        ImageView imgViewOffersIcon = ViewBindings.findChildViewById(rootView, id);
        if (imgViewOffersIcon != null) {
          id = ViewIds.imgViewRecentIcon;
          ImageView imgViewRecentIcon = ViewBindings.findChildViewById(rootView, id);
          if (imgViewRecentIcon != null) {
            id = ViewIds.imgViewSearchIcon;
            ImageView imgViewSearchIcon = ViewBindings.findChildViewById(rootView, id);
            // Once imgViewSearchIcon is found, the root is cast to BlurView. A root of another
            // type fails with ClassCastException before the three containers are checked.
            if (imgViewSearchIcon != null) {
              // lnNavBar는 루트 뷰와 동일하므로 (BlurView) rootView로 캐스팅합니다.
              BlurView lnNavBar = (BlurView) rootView;
              id = ViewIds.navBarLoggedInContainer;
              // The containers are kept only as plain View locals. The result stores the nested
              // bindings built from them, not the container views.
              View viewNavBarLoggedInContainer = ViewBindings.findChildViewById(rootView, id);
              if (viewNavBarLoggedInContainer != null) {
                // The nested binding is built as soon as its container is found. Any exception
                // from CasinoNavbarLoggedInBinding.bind propagates before navBarLoggedOutContainer
                // and the later ids are checked, and the message below is not used for it.
                CasinoNavbarLoggedInBinding binding_navBarLoggedInContainer = CasinoNavbarLoggedInBinding.bind(viewNavBarLoggedInContainer);
                id = ViewIds.navBarLoggedOutContainer;
                View viewNavBarLoggedOutContainer = ViewBindings.findChildViewById(rootView, id);
                if (viewNavBarLoggedOutContainer != null) {
                  CasinoNavbarLoggedOutBinding binding_navBarLoggedOutContainer = CasinoNavbarLoggedOutBinding.bind(viewNavBarLoggedOutContainer);
                  id = ViewIds.navBarSessionCheckContainer;
                  View viewNavBarSessionCheckContainer = ViewBindings.findChildViewById(rootView, id);
                  if (viewNavBarSessionCheckContainer != null) {
                    CasinoNavbarSessionCheckBinding binding_navBarSessionCheckContainer = CasinoNavbarSessionCheckBinding.bind(viewNavBarSessionCheckContainer);
                    id = ViewIds.sessionHeaderBar;
                    FrameLayout sessionHeaderBar = ViewBindings.findChildViewById(rootView, id);
                    if (sessionHeaderBar != null) {
                      id = ViewIds.viewFlipperNavBarLoggedInOut;
                      ViewFlipper viewFlipperNavBarLoggedInOut = ViewBindings.findChildViewById(rootView, id);
                      if (viewFlipperNavBarLoggedInOut != null) {
                        // lnNavBar is passed as both rootView and the lnNavBar field, so getRoot()
                        // and lnNavBar are the same BlurView.
                        return new CasinoNavbarUpperBinding(lnNavBar,
                            content,
                            headerVerificationBanner,
                            imgViewOffersIcon,
                            imgViewRecentIcon,
                            imgViewSearchIcon,
                            lnNavBar,
                            binding_navBarLoggedInContainer,
                            binding_navBarLoggedOutContainer,
                            binding_navBarSessionCheckContainer,
                            sessionHeaderBar,
                            viewFlipperNavBarLoggedInOut);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This is reached when any of the ten ids yields null, and the message carries that id's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * {@code casino_navbar_upper_layout.xml} 레이아웃을 인플레이트하고,
   * 해당 레이아웃에 대한 CasinoNavbarUpperBinding 객체를 생성합니다.
   * 생성된 뷰는 부모 뷰에 자동으로 추가되지 않습니다.
   *
   * @param inflater LayoutInflater 인스턴스
   * @return 지정된 레이아웃에 대한 CasinoNavbarUpperBinding 객체
   */
  @NonNull
  public static CasinoNavbarUpperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is never attached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  /**
   * {@code casino_navbar_upper_layout.xml} 레이아웃을 인플레이트하고,
   * 해당 레이아웃에 대한 CasinoNavbarUpperBinding 객체를 생성합니다.
   *
   * @param inflater LayoutInflater 인스턴스
   * @param parent 인플레이트된 레이아웃의 부모 뷰. attachToRoot가 true일 때만 사용됩니다.
   * @param attachToRoot true이면 인플레이트된 레이아웃이 parent에 즉시 추가됩니다.
   * false이면 레이아웃 파라미터는 parent를 기반으로 생성되지만, 직접 추가되지는 않습니다.
   * @return 지정된 레이아웃에 대한 CasinoNavbarUpperBinding 객체
   */
  @NonNull
  public static CasinoNavbarUpperBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // false keeps the inflater from attaching the view, while parent can still shape the root's
    // layout params.
    View root = inflater.inflate(LayoutIds.casino_navbar_upper_layout, parent, false);
    // parent must be non-null when attachToRoot is true. bind, and with it the nested binds, runs
    // after addView, so a failure leaves the view in parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
