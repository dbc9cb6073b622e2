package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * game_info_top_bar.xml 레이아웃에 대한 View Binding 클래스입니다.
 * 이 클래스는 xml 파일 내의 뷰들을 쉽게 참조하고 사용할 수 있도록 합니다.
 * View Binding은 findViewById()를 반복적으로 호출할 필요 없이 레이아웃의 뷰들과 안전하게 상호작용하는 방법을 제공합니다.
 */
public final class GameInfoTopBarBinding implements ViewBinding {
  /**
   * 이 View Binding이 관리하는 레이아웃의 루트 뷰입니다.
   * R.layout.game_info_top_bar의 최상위 뷰는 RelativeLayout입니다.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * R.id.imageButtonClose ID를 가진 ImageView를 참조합니다.
   */
  @NonNull
  public final ImageView imageButtonClose;

  /**
   * 루트 뷰와 동일한 RelativeLayout을 참조합니다.
   */
  @NonNull
  public final RelativeLayout topBar;

  private GameInfoTopBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageButtonClose, @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.imageButtonClose = imageButtonClose;
    this.topBar = topBar;
  }

  /**
   * 이 View Binding이 관리하는 레이아웃의 루트 뷰를 반환합니다.
   * {@link ViewBinding} 인터페이스의 구현입니다.
   *
   * @return 레이아웃의 루트 뷰 (RelativeLayout)
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 주어진 뷰에 대한 GameInfoTopBarBinding 인스턴스를 생성합니다.
   * 일반적으로 LayoutInflater를 통해 이미 인플레이트된 뷰에 바인딩할 때 사용됩니다.
   *
   * @param rootView 바인딩할 대상 레이아웃의 루트 뷰
   * @return 생성된 GameInfoTopBarBinding 인스턴스
   * @throws NullPointerException 요청된 ID를 가진 자식 뷰가 없을 경우 발생합니다.
   */
  @NonNull
  public static GameInfoTopBarBinding bind(@NonNull View rootView) {
    // Only one child id is required, so id holds imageButtonClose whenever the exception is
    // thrown.
    int id;
    id = ViewIds.imageButtonClose;
    ImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
    // This throws before the root cast, so a missing imageButtonClose is reported even when the
    // root is not a RelativeLayout.
    if (imageButtonClose == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // topBar는 rootView와 동일한 뷰이므로, imageButtonClose를 찾은 후 rootView를 RelativeLayout으로 캐스팅하여 할당합니다.
    RelativeLayout topBar = (RelativeLayout) rootView;
    // topBar is passed as both rootView and topBar, so getRoot() and topBar are the same
    // RelativeLayout.
    return new GameInfoTopBarBinding(topBar, imageButtonClose, topBar);
  }

  /**
   * R.layout.game_info_top_bar 레이아웃을 인플레이트하고 해당 레이아웃에 대한 View Binding 객체를 생성합니다.
   * 이 메서드는 부모 ViewGroup 없이 레이아웃을 인플레이트하고 루트에 연결하지 않습니다.
   *
   * @param inflater LayoutInflater 인스턴스
   * @return 생성된 레이아웃의 루트 뷰를 참조하는 GameInfoTopBarBinding 인스턴스
   */
  @NonNull
  public static GameInfoTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is never attached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  /**
   * R.layout.game_info_top_bar 레이아웃을 인플레이트하고 해당 레이아웃에 대한 View Binding 객체를 생성합니다.
   *
   * @param inflater LayoutInflater 인스턴스
   * @param parent 인플레이트된 뷰를 추가할 부모 ViewGroup. attachToRoot가 false인 경우 추가되지는 않지만 레이아웃 파라미터를 가져오는 데 사용됩니다.
   * @param attachToRoot true이면 인플레이트된 뷰가 parent에 즉시 연결됩니다. false이면 parent는 레이아웃 파라미터를 가져오는 데만 사용됩니다.
   * @return 생성된 레이아웃의 루트 뷰를 참조하는 GameInfoTopBarBinding 인스턴스
   */
  @NonNull
  public static GameInfoTopBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // false keeps the inflater from attaching the view, while parent can still shape the root's
    // layout params.
    View root = inflater.inflate(LayoutIds.game_info_top_bar, parent, false);
    // parent must be non-null when attachToRoot is true. bind runs after addView, so if bind
    // throws, the view stays in parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
