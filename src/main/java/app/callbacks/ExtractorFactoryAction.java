/*
 * Supplies an extractor factory that returns one new ContainerExtractor on each call. The
 * listener-set side ignores its constructor arguments and only casts the listener.
 */
package app.callbacks;

import container.ContainerExtractor;
import androidx.media3.extractor.Extractor;
import extractor.ExtractorFactory;
import androidx.media3.common.util.ListenerSet;

public final class ExtractorFactoryAction implements ListenerSet.Event, ExtractorFactory {
    @Override
    public final Extractor[] createExtractors() {
        // A new array and extractor are made on every call, so callers never share an instance.
        return new Extractor[] {
            new ContainerExtractor()
        };
    }

    public ExtractorFactoryAction(PlaybackEventListener.EventTime ignoredEventTime, long ignoredSequenceNumber) {}

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }
}
