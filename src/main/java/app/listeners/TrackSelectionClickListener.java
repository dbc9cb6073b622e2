/*
 * Applies one track choice from a popup list. A click replaces the player's override for the
 * chosen group's track type with the row's track, re-enables that type, reports override.c to the
 * adapter through c and closes the popup.
 */
package app.listeners;

import android.view.View;

import com.google.common.collect.ImmutableList;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;

public final class TrackSelectionClickListener implements View.OnClickListener {
    public final androidx.media3.ui.c_2.k_2 group;
    /**
     * The Player whose track selection parameters are read and replaced on click.
     */
    public final Player trackSelectionParameters;
    public final TrackGroup tracks;
    public final androidx.media3.ui.c_2.j_2 override;

    public TrackSelectionClickListener(androidx.media3.ui.c_2.k_2 group, Player trackSelectionParameters, TrackGroup tracks, androidx.media3.ui.c_2.j_2 override) {
        this.group = group;
        this.trackSelectionParameters = trackSelectionParameters;
        this.tracks = tracks;
        this.override = override;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.media3.ui.c_2.k_2 adapter = this.group;
        adapter.getClass();
        Player player = this.trackSelectionParameters;
        // Without command 29 nothing changes, and the popup stays open.
        if (player.isCommandAvailable(29)) {
            // setOverrideForType replaces any existing override of that type rather than adding
            // another, so only one choice per type is kept.
            player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().setOverrideForType(new TrackSelectionOverride(this.tracks, ImmutableList.z(this.override.b))).enableTrackType(this.override.a.trackGroup.type).build());
            adapter.c(this.override.c);
            adapter.this$0.l.dismiss();
        }
    }
}
