/*
 * Checks how AdapterDelegatesManager picks a view type for a position in a list of strings. Every
 * delegate comes from taking(). Its isForViewType answers from a position predicate alone and
 * ignores the items, and its other two methods do nothing, because only getItemViewType is called.
 * One test registers two delegates whose positions overlap, and the other asks about a position
 * that no delegate claims.
 */
package com.calbeza.component.adapter_framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.IntPredicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // ApplicationInstance is not in the build yet
public class AdapterDelegatesManagerTest {

    /**
     * Builds a delegate that claims exactly the positions the predicate accepts.
     * onCreateViewHolder returns null, so the delegate serves only for type lookup and can't
     * create or bind a holder.
     */
    private static AdapterDelegate<List<String>> taking(IntPredicate positions) {
        return new AdapterDelegate<List<String>>() {
            @Override
            public boolean isForViewType(List<String> items, int position) {
                return positions.test(position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                return null;
            }

            @Override
            public void onBindViewHolder(List<String> items, OnItemClickListener<AdapterItem> listener, Bundle state,
                                         AdapterInterface adapterInterface, int position, RecyclerView.ViewHolder holder,
                                         List<Object> payloads) {
            }
        };
    }

    @Test
    public void lowestViewTypeThatTakesThePositionWinsWhateverTheOrderAdded() {
        // GAME_POD is added first and claims every position, while SPACER claims only 0. Position
        // 0 is claimed by both, so expecting SPACER there shows that the order of the addDelegate
        // calls is not what decides. Position 2 has only GAME_POD.
        AdapterDelegatesManager<List<String>> manager = new AdapterDelegatesManager<List<String>>()
                .addDelegate(ViewHolderType.GAME_POD, taking(p -> true))
                .addDelegate(ViewHolderType.SPACER, taking(p -> p == 0));
        List<String> items = List.of("spacer", "game", "game");
        assertEquals(ViewHolderType.SPACER.getValue(), manager.getItemViewType(items, 0));
        assertEquals(ViewHolderType.GAME_POD.getValue(), manager.getItemViewType(items, 2));
    }

    @Test
    public void aPositionNoDelegateTakesIsRefused() {
        AdapterDelegatesManager<List<String>> manager = new AdapterDelegatesManager<List<String>>()
                .addDelegate(ViewHolderType.FOOTER, taking(p -> p == 1));
        // The list has one item and the only delegate claims position 1, so position 0 has no
        // taker. getItemViewType is expected to throw IllegalStateException rather than return
        // some default type.
        assertThrows(IllegalStateException.class, () -> manager.getItemViewType(List.of("a"), 0));
    }
}
