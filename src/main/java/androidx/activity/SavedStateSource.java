/*
 * Supplies a Bundle to the saved-state registry for one of two owners, chosen by type. Type 0
 * returns the activity's result-registry state. Any other type saves the fragment manager's state
 * into a fresh Bundle.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerState;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateSource implements SavedStateRegistry.SavedStateProvider {

    // Selects which owner's state saveState() returns.
    public final int type;

    public final Object target;

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        switch (this.type) {
            case 0:
                return ComponentActivity.saveRegistryState((ComponentActivity) this.target);
            default:
                FragmentManager fragmentManager = (FragmentManager) this.target;
                // getClass() throws NullPointerException if the target is null, before any state
                // is saved.
                fragmentManager.getClass();
                Bundle bundle = new Bundle();
                FragmentManagerState state = fragmentManager.saveAllState();
                // The Bundle is returned even without fragment state, so this branch never returns
                // null; the entry under android:support:fragments appears only when there is
                // state.
                if (state != null) {
                    bundle.putParcelable("android:support:fragments", state);
                }
                return bundle;
        }
    }

    public SavedStateSource(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
