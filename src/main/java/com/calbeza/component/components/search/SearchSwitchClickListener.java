/*
 * Click listener whose kind picks one of three handlers. Each handler takes the three stored
 * objects, cast to its own parameter types, plus the clicked view. The objects are held as Object,
 * so the constructor checks nothing and a type mismatch only shows up as a ClassCastException at
 * click time.
 */
package com.calbeza.component.components.search;

import android.view.View;

import app.ui.binding.SessionStartDialogBinding;
import com.calbeza.component.components.slots.session_dialogs.SessionDialogController;
import com.calbeza.component.widgets.LoadingButton;
import com.braze.models.cards.Card;
import com.braze.ui.actions.UriAction;
import com.braze.ui.contentcards.view.BaseContentCardView;

public final class SearchSwitchClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object target;
    public final Object item;
    public final Object extra;

    public SearchSwitchClickListener(Object target, Object item, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 casts to SearchView, GameSelectionCallback and String. Kind 1 casts to
        // SessionDialogController, SessionStartDialogBinding and LoadingButton. Any other kind
        // falls to the BaseContentCardView branch with Card and UriAction.
        switch (this.kind) {
            case 0:
                ExampleGameDelegate.GameSelectionCallback.onGameSelected((SearchView) this.target, (ExampleGameDelegate.GameSelectionCallback) this.item, (String) this.extra, view);
                return;
            case 1:
                SessionDialogController.onStartClicked((SessionDialogController) this.target, (SessionStartDialogBinding) this.item, (LoadingButton) this.extra, view);
                return;
            default:
                BaseContentCardView.a((BaseContentCardView) this.target, (Card) this.item, (UriAction) this.extra, view);
                return;
        }
    }
}
