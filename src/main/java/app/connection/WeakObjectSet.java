/*
 * Set that holds its members weakly, dropping each once nothing else references it; it adds no
 * synchronization.
 */
package app.connection;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class WeakObjectSet
{
    public final Set<Object> objects = Collections.newSetFromMap(new WeakHashMap<>());
}
