/*
 * Click listener with no state that passes every clicked view to RoomsActions.handleClick.
 */
package com.calbeza.component.components.rooms;

import android.view.View;

public final class RoomsPageClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View view) {
        RoomsActions.handleClick(view);
    }
}
