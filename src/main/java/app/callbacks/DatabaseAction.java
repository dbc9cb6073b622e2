/*
 * One class serves six callback interfaces, and first and second are read as different types
 * depending on which method is called. An instance therefore works only for the callback its
 * creator filled it for. apply reads up to one batch of stored events for a transport context and
 * merges in their metadata rows. execute loads events through an uploader's store. The remaining
 * callbacks pass first and second to static handlers on rate-app, authentication and login
 * classes. kind is read only by invoke.
 */
package app.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.ResultReceiver;

import androidx.compose.ui.graphics.e0_2;

import com.calbeza.component.components.rate_app.RateAppProvider;
import com.calbeza.component.interfaces.LoginCompletionListener;
import com.calbeza.component.interfaces.LogoutFlowListener;
import com.calbeza.component.interfaces.ResultReceiverWithSuccess;
import com.calbeza.orchestrator.auth.managers.LoginManager;
import com.calbeza.orchestrator.providers.AuthenticationProvider;

import com.google.android.datatransport.Encoding;
import errors.AuthenticationError;
import persistence.EventCursorReader;
import persistence.EventStore;
import persistence.PersistedEvent;
import persistence.PersistedEventValue;
import synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.EventInternal;
import uploader.EventUploader;
import androidx.media3.common.util.ListenerSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

public final class DatabaseAction implements ListenerSet.Event, OnCompleteListener, LoginCompletionListener,
        LogoutFlowListener, SynchronizationGuard.CriticalSection, EventStore.Function {
    public final Object first;
    public final Object second;
    public final int kind;

    public DatabaseAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onComplete(Task task) {
        RateAppProvider.handleReviewRequestComplete((RateAppProvider) first, (ResultReceiver) second, task);
    }

    @Override
    public Object apply(Object db) {
        EventStore store = (EventStore) first;
        TransportContext context = (TransportContext) second;
        SQLiteDatabase database = (SQLiteDatabase) db;
        Encoding logger = EventStore.defaultEncoding;
        store.getClass();
        ArrayList delayedEvents = new ArrayList();
        // If the context has no stored id, no events query runs, the list stays empty and the
        // method returns that empty list.
        Long contextId = EventStore.getContextId(database, context);
        boolean hasContext = contextId != null;
        if (hasContext) {
            // The limit caps the result at loadBatchSize rows, so with a batch size of 200 and 350
            // stored events only 200 come back.
            Cursor queriedEvents = database.query(
                    "events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
                    "context_id = ?",
                    new String[]{contextId.toString()},
                    null,
                    null,
                    null,
                    String.valueOf(store.config.loadBatchSize())
            );
            // The reader is given delayedEvents and the context, and the code below treats that
            // list as filled with PersistedEvent entries.
            EventCursorReader decoder = new EventCursorReader(store, delayedEvents, context);
            EventStore.tryWithCursor(queriedEvents, decoder);
        }
        HashMap metadata = new HashMap();
        // Builds a comma-separated id list: ids 4, 7 and 9 give "event_id IN (4,7,9)". No comma is
        // added after the last id, and with no events the parentheses stay empty.
        StringBuilder selectionBuilder = new StringBuilder("event_id IN (");
        for (int i = 0; i < delayedEvents.size(); i++) {
            selectionBuilder.append(((PersistedEvent) delayedEvents.get(i)).getId());
            if (i < delayedEvents.size() - 1) {
                selectionBuilder.append(',');
            }
        }
        selectionBuilder.append(')');
        Cursor metadataCursor = database.query(
                "event_metadata",
                new String[]{"event_id", "name", "value"},
                selectionBuilder.toString(),
                null,
                null,
                null,
                null
        );
        // The map goes to the cursor callback, and the loop below reads it as event id to a Set of
        // Metadata.
        EventStore.tryWithCursor(metadataCursor, new e0_2(13, metadata));
        // A ListIterator is used so that set() can replace each event in place and keep the list
        // order.
        ListIterator iterator = delayedEvents.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent entity = (PersistedEvent) iterator.next();
            // Events that have no metadata entry stay in the list as they were loaded.
            if (!metadata.containsKey(entity.getId())) {
                continue;
            }
            EventInternal.Builder builder = entity.getEvent().toBuilder();
            Set<EventStore.Metadata> entries = (Set<EventStore.Metadata>) metadata.get(entity.getId());
            for (EventStore.Metadata item : entries) {
                builder.addMetadata(item.key, item.value);
            }
            long id = entity.getId();
            TransportContext ctx = entity.getContext();
            EventInternal eventData = builder.build();
            // The rebuilt value keeps the same id and context; only the event gains the metadata
            // entries.
            iterator.set(new PersistedEventValue(id, ctx, eventData));
        }
        return delayedEvents;
    }

    /**
     * Returns the store's loadEvents result for the context unchanged.
     */
    @Override
    public Object execute() {
        EventUploader collector = (EventUploader) first;
        TransportContext context = (TransportContext) second;
        // first must be an EventUploader and second a TransportContext.
        Object result = collector.store.loadEvents(context);
        return result;
    }

    @Override
    public void invoke(Object listener) {
        // Every branch only casts the listener and calls getClass, so kind does not change what
        // this does.
        switch (kind) {
            case 0:
                ((PlaybackEventListener) listener).getClass();
                return;
            case 1:
                ((PlaybackEventListener) listener).getClass();
                return;
            case 2:
                ((PlaybackEventListener) listener).getClass();
                return;
            case 3:
                ((PlaybackEventListener) listener).getClass();
                return;
            default:
                ((PlaybackEventListener) listener).getClass();
                return;
        }
    }

    @Override
    public void loggingOutFlowCanProceed() {
        // first must be the AuthenticationProvider and second the ResultReceiverWithSuccess.
        AuthenticationProvider.proceedWithLogout((AuthenticationProvider) first, (ResultReceiverWithSuccess) second);
    }

    @Override
    public void onComplete() {
        // first must be the LoginManager and second the AuthenticationError.
        LoginManager.invokeFinishWithLoginError((LoginManager) first, (AuthenticationError) second);
    }
}
