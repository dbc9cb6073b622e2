/*
 * Routes a view click to one of five static click handlers, chosen by an integer type fixed at
 * construction, and passes each handler two captured objects plus the clicked view. One class
 * serves game pods on the games and search pages, the footer, a loading button and a captioned
 * image card. Each caller must pair the type with objects of the types that branch casts to.
 */
package com.calbeza.component.components.casino.gamespage;

import android.view.View;

import com.calbeza.component.components.casino.search.CasinoSearchGridGamepodViewHolder;
import com.calbeza.component.components.footer.FooterView;
import com.calbeza.component.components.gamepod.GameDictionary;
import com.calbeza.component.feeds.FeedItemActions;
import com.calbeza.component.widgets.LoadingButton;
import com.braze.models.cards.CaptionedImageCard;
import com.braze.ui.widget.CaptionedImageCardView;

public final class GamesPageClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 pick a named branch in onClick; any other value, including a negative one,
     * falls to the default.
     */
    public final int type;
    /**
     * Cast to a branch-specific type on every click, so a mismatched object raises
     * ClassCastException only when the view is clicked, not when the listener is built.
     */
    public final Object primary;
    public final Object secondary;

    public GamesPageClickListener(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GamesPageGamepodViewHolder.handleClick((GamesPageGamepodViewHolder) this.primary, (GameDictionary) this.secondary, view);
                return;
            case 1:
                CasinoSearchGridGamepodViewHolder.handleClick((CasinoSearchGridGamepodViewHolder) this.primary, (GameDictionary) this.secondary, view);
                return;
            // Here primary is the FeedItemActions and secondary the FooterView, which reverses the
            // holder-first order used in cases 0 and 1.
            case 2:
                FooterView.handleClick((FeedItemActions) this.primary, (FooterView) this.secondary, view);
                return;
            case 3:
                LoadingButton.handleClick((LoadingButton) this.primary, (View.OnClickListener) this.secondary, view);
                return;
            default:
                CaptionedImageCardView.c((CaptionedImageCardView) this.primary, (CaptionedImageCard) this.secondary, view);
                return;
        }
    }
}
