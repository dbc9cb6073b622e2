/*
 * As a critical section, it stores an event for a transport context and then schedules work for
 * that context. first, second and third must be an EventScheduler, a TransportContext and an
 * EventInternal. As a listener event, both kind branches only cast the listener.
 */
package app.callbacks;

import scheduling.EventScheduler;
import synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.EventInternal;
import androidx.media3.common.util.ListenerSet;

public final class ExecutableTask implements ListenerSet.Event, SynchronizationGuard.CriticalSection {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ExecutableTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object execute() {
        EventScheduler store = (EventScheduler) first;
        TransportContext context = (TransportContext) second;
        EventInternal frame = (EventInternal) third;
        // Persisting first means the event is already in the store when the schedule call is made.
        store.eventStore.persist(context, frame);
        // Passes the context and the literal 1 to the scheduler, and the section returns null.
        store.workScheduler.schedule(context, 1);
        return null;
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 0:
                ((PlaybackEventListener) listener).getClass();
                return;
            default:
                ((PlaybackEventListener) listener).getClass();
                return;
        }
    }
}
