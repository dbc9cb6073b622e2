/*
 * Forwards a compound button's checked change, together with the new state, to a game pod holder
 * or a text switch widget, picked by a type fixed at construction.
 */
package com.calbeza.component.components.casino.search;

import android.widget.CompoundButton;

import com.calbeza.component.components.gamepod.GameDictionary;
import com.calbeza.component.widgets.SwitchWithText;

public final class SearchCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object primary;
    public final Object secondary;

    public SearchCheckedChangeListener(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                GamePodViewHolder.handleCheckedChange((GamePodViewHolder) this.primary, (GameDictionary) this.secondary, compoundButton, z);
                return;
            // Any type other than 0 lands here. Primary must then be the listener to notify and
            // secondary the SwitchWithText, which reverses case 0, where the holder comes first.
            default:
                SwitchWithText.handleCheckedChange((CompoundButton.OnCheckedChangeListener) this.primary, (SwitchWithText) this.secondary, compoundButton, z);
                return;
        }
    }
}
