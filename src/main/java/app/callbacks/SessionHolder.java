package app.callbacks;

import android.media.metrics.LogSessionId;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

/**
 * Which nested class gets initialized depends on the API level, so LogSessionId is touched only
 * where it exists.
 */
public final class SessionHolder {

  // Loads the holder class that matches the running API level up front.
  static {
    // Below API 31 this builds a holder with a null session. From API 31 on, reading INIT_MARKER
    // runs SessionId's static initializer.
    if (Util.SDK_INT < 31) {
      new SessionHolder();
    } else {
      int marker = SessionId.INIT_MARKER;
    }
  }

  public static final class SessionId {
    public static final int INIT_MARKER;
    public final LogSessionId sessionId;

    static {
      INIT_MARKER = 0;
      // LOG_SESSION_ID_NONE needs API 31, so SessionId must never be initialized on older devices.
      LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
    }

    public SessionId(LogSessionId sessionId) {
      this.sessionId = sessionId;
    }
  }

  /** The wrapped session ID, or {@code null} when built with the no-argument constructor. */
  public final SessionId session;

  /** Only allowed below API 31. */
  public SessionHolder() {
    // Fails the state check from API 31 on, so this constructor is usable only on older devices.
    Assertions.checkState(Util.SDK_INT < 31);
    this.session = null;
  }

  public SessionHolder(LogSessionId sessionId) {
    this(new SessionId(sessionId));
  }

  public SessionHolder(SessionId session) {
    this.session = session;
  }
}
