/*
 * Raw Function that casts its input to String and returns that same string.
 */
package com.calbeza.orchestrator.providers;

import java.util.function.Function;

public final class StringToStringFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((String) obj).toString();
    }
}
