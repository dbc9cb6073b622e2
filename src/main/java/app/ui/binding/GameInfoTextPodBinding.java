package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@code R.layout.game_info_text_pod} 레이아웃에 대한 View Binding 클래스입니다.
 * 이 클래스는 {@code game_info_text_pod.xml} 파일에 정의된 레이아웃의 뷰들을 프로그래밍 방식으로 쉽게 참조할 수 있게 해줍니다.
 * findViewById를 직접 호출하는 대신, 이 클래스의 인스턴스를 통해 뷰에 안전하게 접근할 수 있습니다.
 */
public final class GameInfoTextPodBinding implements ViewBinding {
  /** 이 View Binding이 관리하는 레이아웃의 루트 뷰 (game_info_text_pod.xml의 최상위 LinearLayout) */
  @NonNull
  private final LinearLayout rootView;

  /** 루트 뷰와 동일한 컨테이너 LinearLayout을 참조합니다. */
  @NonNull
  public final LinearLayout gameInfoTextPodContainer;

  /** XML에 정의된 podTitle ID를 가진 TextView를 참조합니다. */
  @NonNull
  public final TextView podTitle;

  /** XML에 정의된 podValue ID를 가진 TextView를 참조합니다. */
  @NonNull
  public final TextView podValue;

  /**
   * GameInfoTextPodBinding 인스턴스를 생성합니다.
   * 이 생성자는 {@link #bind(View)} 메서드 내에서 호출됩니다.
   *
   * @param rootView 레이아웃의 루트 뷰 (LinearLayout)
   * @param gameInfoTextPodContainer 루트 뷰와 동일한 컨테이너 뷰
   * @param podTitle podTitle ID를 가진 TextView
   * @param podValue podValue ID를 가진 TextView
   */
  private GameInfoTextPodBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gameInfoTextPodContainer,
      @NonNull TextView podTitle, @NonNull TextView podValue) {
    this.rootView = rootView;
    this.gameInfoTextPodContainer = gameInfoTextPodContainer;
    this.podTitle = podTitle;
    this.podValue = podValue;
  }

  /**
   * 이 View Binding이 관리하는 레이아웃의 루트 뷰를 반환합니다.
   * {@link ViewBinding} 인터페이스의 구현입니다.
   *
   * @return 레이아웃의 최상위 뷰 (LinearLayout)
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 주어진 뷰 ({@code game_info_text_pod.xml} 레이아웃의 루트 뷰)에 대한 바인딩 객체를 생성합니다.
   * 이미 인플레이트된 레이아웃에 대해 View Binding을 생성할 때 사용됩니다.
   *
   * @param rootView 바인딩할 대상 레이아웃의 루트 뷰
   * @return 생성된 {@link GameInfoTextPodBinding} 인스턴스
   * @throws NullPointerException 필요한 하위 뷰를 찾을 수 없는 경우 발생합니다.
   */
  @NonNull
  public static GameInfoTextPodBinding bind(@NonNull View rootView) {
    // id always holds the id most recently tried, so the exception below names the first required
    // view that came back null.
    int id;
    // The root is cast before any child is checked, so a root that is not a LinearLayout fails
    // with ClassCastException ahead of any missing-id error.
    LinearLayout gameInfoTextPodContainer = (LinearLayout) rootView;

    id = ViewIds.podTitle;
    TextView podTitle = ViewBindings.findChildViewById(rootView, id);
    if (podTitle != null) {
      id = ViewIds.podValue;
      TextView podValue = ViewBindings.findChildViewById(rootView, id);
      if (podValue != null) {
        // The same LinearLayout fills both rootView and gameInfoTextPodContainer, so getRoot() and
        // gameInfoTextPodContainer are one object.
        return new GameInfoTextPodBinding(gameInfoTextPodContainer, gameInfoTextPodContainer, podTitle, podValue);
      }
    }
    // This is reached when podTitle or podValue is null, and getResourceName turns the id into its
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * {@code game_info_text_pod.xml} 레이아웃을 인플레이트하고 해당 레이아웃에 대한 바인딩 객체를 반환합니다.
   * 이 메서드는 루트 뷰를 부모 뷰 없이 생성합니다.
   *
   * @param inflater LayoutInflater 인스턴스
   * @return 새로 생성되고 바인딩된 {@link GameInfoTextPodBinding} 인스턴스
   */
  @NonNull
  public static GameInfoTextPodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is never attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * {@code game_info_text_pod.xml} 레이아웃을 인플레이트하고 해당 레이아웃에 대한 바인딩 객체를 반환합니다.
   *
   * @param inflater LayoutInflater 인스턴스
   * @param parent 인플레이트된 뷰의 부모가 될 ViewGroup (선택적)
   * @param attachToRoot 인플레이트된 뷰를 부모 ViewGroup에 즉시 부착할지 여부
   * @return 새로 생성되고 바인딩된 {@link GameInfoTextPodBinding} 인스턴스
   */
  @NonNull
  public static GameInfoTextPodBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // Passing false keeps the inflater from attaching the view, while parent can still shape the
    // root's layout params.
    View root = inflater.inflate(LayoutIds.game_info_text_pod, parent, false);
    // parent must be non-null when attachToRoot is true, or addView throws NullPointerException.
    // bind runs after the add, so if bind throws, the view stays in parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
