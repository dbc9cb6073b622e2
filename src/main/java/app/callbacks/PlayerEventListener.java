/*
 * Merges the player, media-source, bandwidth-meter and DRM listener interfaces with extra player
 * lifecycle, decoder, audio-sink and video callbacks. Every method declared here is abstract,
 * unlike the defaults in PlaybackEventListener. An implementer must therefore define each one, as
 * well as any method of the extended interfaces that lacks a default.
 */
package app.callbacks;

import android.os.Looper;

import androidx.media3.exoplayer.audio.AudioSink;

import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import java.util.List;

public interface PlayerEventListener extends Player.Listener, androidx.media3.exoplayer.source.MediaSourceEventListener,
        BandwidthMeter.EventListener, androidx.media3.exoplayer.drm.DrmSessionEventListener {

  /**
   * Receives the queued periods together with the period currently playing.
   */
  void onQueuedMediaPeriods(List<androidx.media3.exoplayer.source.MediaSource.MediaPeriodId> mediaPeriods,
          androidx.media3.exoplayer.source.MediaSource.MediaPeriodId currentMediaPeriod);

  void onReleased();

  /**
   * Receives the player together with the main Looper when attaching.
   */
  void onAttached(Player player, Looper mainLooper);

  void onStarted();

  void onSessionChanged(PlaybackSession session);

  void onDecoderInitialized(androidx.media3.exoplayer.DecoderCounters decoderCounters);

  void onDecoderReleased(String decoderName);

  void onFrameRendered(long frameExposureTime, int totalFrameCount);

  /**
   * The added and removed audio sink callbacks both take the sink's AudioTrackConfig.
   */
  void onAudioSinkAdded(AudioSink.AudioTrackConfig audioSinkInfo);

  void onAudioDecoderName(String decoderName);

  void onAudioSinkRemoved(AudioSink.AudioTrackConfig audioSinkInfo);

  void onAudioEnabled(androidx.media3.exoplayer.DecoderCounters decoderCounters);

  void onAudioDisabledReason(androidx.media3.exoplayer.DecoderCounters decoderCounters);

  void onRenderedFirstFrame(Object output, long renderTimeMs);

  void onAudioSinkError(Exception audioSinkError);

  void onAudioUnderrun(long bufferSize);

  void onDrmError(Exception drmError);

  void onDecoderError(Exception decoderError);

  void onVideoInputFormatChanged(Format videoFormat, androidx.media3.exoplayer.DecoderReuseEvaluation decoderReuseEvaluation);

  void onAudioInputFormatChanged(Format audioFormat, androidx.media3.exoplayer.DecoderReuseEvaluation decoderReuseEvaluation);

  void onVideoDecoderInitialized(
          long initializationDurationMs, long initializedTimestampMs, String decoderName);

  /**
   * The second parameter's name is kept as it is declared.
   */
  void onVideoFrameProcessed(
          int totalFrameCount, long loadDurationMessMs, long processingDurationMs);

  void onVideoEnabled(androidx.media3.exoplayer.DecoderCounters decoderCounters);

  void onVideoSizeChanged(long timeMs, int rotationDegrees);

  void onAudioDecoderInitialized(
          long initializationDurationMs, long initializedTimestampMs, String decoderName);
}
