/*
 * Several callback bodies share this class: kind picks the body, and target and payload hold the
 * objects each body casts and forwards to, all fixed at construction. As an EventStore operation,
 * apply reports whether any stored event row belongs to a given transport context. The two
 * onComplete overloads pass target and payload straight into static completion handlers, and
 * invoke casts its argument to a playback listener.
 */
package app.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import codec.Codec;

import com.calbeza.component.components.offers.OffersCompletionHandler;
import com.calbeza.component.components.offers.OffersComponent;
import com.calbeza.component.feeds.FeedUpdate;
import com.calbeza.component.interfaces.LoginCompletionListener;
import com.calbeza.component.interfaces.AcceptanceListener;
import com.calbeza.component.utilities.ExpandCollapseAnimator;
import com.calbeza.orchestrator.geolocation.GeolocationChecker;

import persistence.EventStore;

import com.google.android.datatransport.runtime.TransportContext;

public final class DatabaseCallback implements androidx.media3.common.util.ListenerSet.Event, LoginCompletionListener, completion.ResultListener, EventStore.Operation {
    // Chooses which of the callback bodies sharing this class runs.
    public final int kind;
    /**
     * Cast differently per entry point: EventStore for apply, and OffersComponent,
     * ExpandCollapseAnimator or GeolocationChecker for the completion methods.
     */
    public final Object target;
    /**
     * The matching argument: TransportContext for apply, FeedUpdate or LoginCompletionListener for
     * onComplete(), and AcceptanceListener for the boolean overload.
     */
    public final Object payload;

    public DatabaseCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object p0) {
        EventStore store = (EventStore) this.target;
        TransportContext eventContext = (TransportContext) this.payload;
        // The context id is looked up through this passed-in database, while the existence query
        // below runs on store.getDatabase().
        SQLiteDatabase db = (SQLiteDatabase) p0;
        Codec defaultCodec = EventStore.DEFAULT_CODEC;
        Long eventId = EventStore.findContextId(db, eventContext);
        Boolean hasEvents;
        // With no id for the context, no event row can reference it, so false is returned without
        // running a query.
        if (eventId == null) {
            hasEvents = Boolean.FALSE;
        } else {
            // LIMIT 1 stops at the first match, so moveToNext is true exactly when at least one
            // row has this context_id.
            Cursor cursor = store.getDatabase()
                    .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{eventId.toString()});
            try {
                hasEvents = cursor.moveToNext();
            } finally {
                // Closed in finally so the cursor is released even if moveToNext throws.
                cursor.close();
            }
        }
        return hasEvents;
    }

    @Override
    public final void invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                PlaybackEventListener regular = (PlaybackEventListener) p0;
                return;
            }
            case 1: {
                PlaybackEventListener regular = (PlaybackEventListener) p0;
                return;
            }
            case 2: {
                PlaybackEventListener regular = (PlaybackEventListener) p0;
                return;
            }
            case 3: {
                PlaybackEventListener regular = (PlaybackEventListener) p0;
                return;
            }
            default: {
                PlaybackEventListener regular = (PlaybackEventListener) p0;
                return;
            }
        }
    }

    @Override
    public final void onComplete() {
        // Kind 5, with an OffersComponent target and a FeedUpdate payload, goes to the offers
        // handler. Every other kind expects an ExpandCollapseAnimator target and a
        // LoginCompletionListener payload, and a mismatched pair throws ClassCastException.
        switch (this.kind) {
            case 5: {
                OffersCompletionHandler.handleFeedCompleted((OffersComponent) this.target, (FeedUpdate) this.payload);
                return;
            }
            default: {
                ExpandCollapseAnimator.handleCompletion((ExpandCollapseAnimator) this.target, (LoginCompletionListener) this.payload);
                return;
            }
        }
    }

    @Override
    public final void onComplete(boolean result) {
        // Target must be a GeolocationChecker and payload the AcceptanceListener. The check result
        // is passed through as given.
        GeolocationChecker.handleCheckResult((GeolocationChecker) this.target, (AcceptanceListener) this.payload, result);
    }
}
