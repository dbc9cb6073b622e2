package persistence;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;

/**
 * The event store's shared pieces: the encoding stored events default to, the one-argument
 * step its database and cursor readers implement, and a cursor read that always closes it.
 */
public final class EventStore {
    public static final Encoding ENCODING = Encoding.of("proto");

    private EventStore() {
    }

    public interface Function<T, U> {
        U apply(T input);
    }

    public static <T> T withCursor(Cursor cursor, Function<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
