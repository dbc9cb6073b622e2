/*
 * Forwards every click it receives, with the clicked view, to TopNavBarFragment.handleIconClick,
 * and holds no state.
 */
package com.calbeza.component.components.casino.navigation;

import android.view.View;

public final class TopNavIconClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        TopNavBarFragment.handleIconClick(view);
    }
}
