package app.state;

import org.jetbrains.annotations.NotNull;

/**
 * Provides the list of states and the currently selected one.
 */
public interface StateProvider {
    /**
     * Both results are annotated non-null, so implementers must never return null.
     */
    @NotNull
    StateItem[] getStateList();

    @NotNull
    String getSelectedState();
}
