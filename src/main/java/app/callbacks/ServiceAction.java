/*
 * A login-completion callback that reports an invalid menu link. It passes service as a MenuLink,
 * together with state, to the item-click handler. As a listener event it only casts the listener.
 */
package app.callbacks;

import com.calbeza.component.components.members_menu.MembersMenuFragment.ItemClickListener;
import com.calbeza.component.feeds.MenuLink;
import com.calbeza.component.interfaces.LoginCompletionListener;

import androidx.media3.common.util.ListenerSet;

public final class ServiceAction implements ListenerSet.Event, LoginCompletionListener {
    public final Object service;
    public final int state;

    public ServiceAction(int state, Object service) {
        this.service = service;
        this.state = state;
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }

    @Override
    public void onComplete() {
        // service must be a MenuLink, or the cast throws ClassCastException.
        ItemClickListener.handleInvalidItemLink((MenuLink) this.service, this.state);
    }
}
