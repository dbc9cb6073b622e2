/*
 * A listener interface whose callbacks all default to doing nothing, so implementers override only
 * the ones they need. EventTime is an immutable value holding ten timing and timeline fields, and
 * its equals and hashCode cover all of them. Events pairs a FlagSet of event ids with the
 * EventTime for each id. It copies only the entries whose keys are flagged, so that lookups by
 * flag always find a time.
 */
package app.callbacks;

import android.util.SparseArray;

import androidx.media3.common.PlaybackException;

import com.google.common.base.Objects;

import androidx.media3.common.FlagSet;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.util.Arrays;

public interface PlaybackEventListener {

  default void onRepeatModeChanged(int repeatMode) {}

  default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

  default void onAudioDisabled(androidx.media3.exoplayer.DecoderCounters decoderCounters) {}

  default void onTrackSelectionChanged(MediaLoadData mediaLoadData) {}

  default void onUpstreamDiscarded(EventTime eventTime, MediaLoadData mediaLoadData) {}

  default void onDroppedFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {}

  default void onEvents(Player player, Events events) {}

  default void onPlayerError(PlaybackException error) {}

  /**
   * Two EventTime values are equal only when all ten fields match. Timelines and period ids may be
   * null.
   */
  final class EventTime {
    public final long realtimeMs;
    public final Timeline timeline;
    public final int windowIndex;
    public final androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId;
    public final long eventPlaybackPositionMs;
    public final Timeline eventTimeline;
    public final int eventWindowIndex;
    public final androidx.media3.exoplayer.source.MediaSource.MediaPeriodId eventMediaPeriodId;
    public final long loadDurationMs;
    public final long bufferedDurationMs;

    public EventTime(
            long realtimeMs,
            Timeline timeline,
            int windowIndex,
            androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId,
            long eventPlaybackPositionMs,
            Timeline eventTimeline,
            int eventWindowIndex,
            androidx.media3.exoplayer.source.MediaSource.MediaPeriodId eventMediaPeriodId,
            long loadDurationMs,
            long bufferedDurationMs) {
      this.realtimeMs = realtimeMs;
      this.timeline = timeline;
      this.windowIndex = windowIndex;
      this.mediaPeriodId = mediaPeriodId;
      this.eventPlaybackPositionMs = eventPlaybackPositionMs;
      this.eventTimeline = eventTimeline;
      this.eventWindowIndex = eventWindowIndex;
      this.eventMediaPeriodId = eventMediaPeriodId;
      this.loadDurationMs = loadDurationMs;
      this.bufferedDurationMs = bufferedDurationMs;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // Comparing getClass() rather than using instanceof keeps equality symmetric; since the
      // class is final, the two checks agree here anyway.
      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      EventTime eventTime = (EventTime) o;
      return realtimeMs == eventTime.realtimeMs
              && windowIndex == eventTime.windowIndex
              && eventPlaybackPositionMs == eventTime.eventPlaybackPositionMs
              && eventWindowIndex == eventTime.eventWindowIndex
              && loadDurationMs == eventTime.loadDurationMs
              && bufferedDurationMs == eventTime.bufferedDurationMs
              && Objects.equal(timeline, eventTime.timeline)
              && Objects.equal(mediaPeriodId, eventTime.mediaPeriodId)
              && Objects.equal(eventTimeline, eventTime.eventTimeline)
              && Objects.equal(eventMediaPeriodId, eventTime.eventMediaPeriodId);
    }

    @Override
    public int hashCode() {
      // The hash covers the same ten fields as equals, with primitives boxed into the array, so
      // equal EventTimes hash the same.
      return Arrays.hashCode(
              new Object[]{
                      realtimeMs,
                      timeline,
                      windowIndex,
                      mediaPeriodId,
                      eventPlaybackPositionMs,
                      eventTimeline,
                      eventWindowIndex,
                      eventMediaPeriodId,
                      loadDurationMs,
                      bufferedDurationMs
              });
    }
  }

  final class Events {
    public final FlagSet flags;
    public final SparseArray<EventTime> eventTimes;

    public Events(FlagSet flags, SparseArray<EventTime> eventTimes) {
      this.flags = flags;
      // The copy is sized to the flag count and filled in flag order. Entries in eventTimes whose
      // key is not flagged are dropped.
      SparseArray<EventTime> flagsCopy = new SparseArray<>(flags.size());
      for (int i = 0; i < flags.size(); i++) {
        int key = flags.get(i);
        EventTime eventTime = eventTimes.get(key);
        // Every flagged event must have an event time.
        eventTime.getClass();
        flagsCopy.append(key, eventTime);
      }
      this.eventTimes = flagsCopy;
    }

    /**
     * Checks only the flag set; an id that is flagged is guaranteed a time in eventTimes after
     * construction.
     */
    public boolean contains(int event) {
      return flags.contains(event);
    }
  }
}
