package app.callbacks;

import android.os.Looper;

import androidx.media3.exoplayer.audio.AudioSink;

import common.Format;
import common.Player;
import upstream.BandwidthMeter;

import java.util.List;

/**
 * Extends Player.Listener, BandwidthMeter.EventListener and two more listener types. Nothing
 * declared here has a default, so every implementer must supply every method.
 */
public interface PlayerEventListener extends Player.Listener, androidx.media3.exoplayer.source.j_2,
        BandwidthMeter.EventListener, androidx.media3.exoplayer.drm.b_2 {

  /**
   * currentMediaPeriod is passed alongside the whole queued list rather than being looked up from
   * it.
   */
  void onQueuedMediaPeriods(List<androidx.media3.exoplayer.source.i_2.b_2> mediaPeriods,
          androidx.media3.exoplayer.source.i_2.b_2 currentMediaPeriod);

  void onReleased();

  void onAttached(Player player, Looper mainLooper);

  void onStarted();

  void onSessionChanged(PlaybackSession session);

  void onDecoderInitialized(androidx.media3.exoplayer.f_2 decoderCounters);

  void onDecoderReleased(String decoderName);

  void onFrameRendered(long frameExposureTime, int totalFrameCount);

  void onAudioSinkAdded(AudioSink.a_2 audioSinkInfo);

  void onAudioDecoderName(String decoderName);

  void onAudioSinkRemoved(AudioSink.a_2 audioSinkInfo);

  void onAudioEnabled(androidx.media3.exoplayer.f_2 decoderCounters);

  void onAudioDisabledReason(androidx.media3.exoplayer.f_2 decoderCounters);

  void onRenderedFirstFrame(Object output, long renderTimeMs);

  void onAudioSinkError(Exception audioSinkError);

  void onAudioUnderrun(long bufferSize);

  void onDrmError(Exception drmError);

  void onDecoderError(Exception decoderError);

  void onVideoInputFormatChanged(Format videoFormat, androidx.media3.exoplayer.g_2 decoderReuseEvaluation);

  void onAudioInputFormatChanged(Format audioFormat, androidx.media3.exoplayer.g_2 decoderReuseEvaluation);

  /**
   * Parameter order is duration, then timestamp, then decoder name, the same as
   * onAudioDecoderInitialized.
   */
  void onVideoDecoderInitialized(
          long initializationDurationMs, long initializedTimestampMs, String decoderName);

  void onVideoFrameProcessed(
          int totalFrameCount, long loadDurationMessMs, long processingDurationMs);

  void onVideoEnabled(androidx.media3.exoplayer.f_2 decoderCounters);

  void onVideoSizeChanged(long timeMs, int rotationDegrees);

  /**
   * Keep this order in step with onVideoDecoderInitialized, because callers pass the same three
   * values.
   */
  void onAudioDecoderInitialized(
          long initializationDurationMs, long initializedTimestampMs, String decoderName);
}
