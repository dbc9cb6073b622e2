/*
 * Declares one asynchronous lookup whose Size result comes back through the given Continuation.
 */
package coil.size;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Resolves a size asynchronously.
 */
public interface g_2 {

    Object d(@NotNull Continuation<? super Size> continuation);
}
