/*
 * Contract for a rate-app component with these steps: it is reset, it is told when game play
 * starts at an elapsed game time, it is asked whether the dialog is due at a given elapsed time,
 * and it shows the dialog on an Activity with a ResultReceiver. It also carries the
 * ShutdownableComponent shutdown and reinitialise methods. Elapsed times are boxed Double, so they
 * may be null.
 */
package com.calbeza.component.components.rate_app;

import android.app.Activity;
import android.os.ResultReceiver;

import com.calbeza.component.interfaces.ShutdownableComponent;

import org.jetbrains.annotations.NotNull;

public interface RateAppController extends ShutdownableComponent
{
  /**
   * These two codes, 1 and -1, are declared again on Companion with the same values, so a change
   * to one pair must be made to the other.
   */
  public static final int RESULT_CODE_REVIEW_FLOW_REQUESTED = 1;

  public static final int RESULT_CODE_REVIEW_FLOW_NOT_REQUESTED = -1;

  // Qualified so that the nested class's instance is read rather than this field
  @NotNull
  Companion Companion = RateAppController.Companion.$$INSTANCE;

  void reset();

  boolean isTimeToDisplayDialog(Double elapsedGameTime);

  void gamePlayStarting(Double elapsedGameTime);

  void showRateMyAppDialog(@NotNull Activity activity, ResultReceiver resultReceiver);

  static final class Companion {

    public static final int RESULT_CODE_REVIEW_FLOW_REQUESTED = 1;

    public static final int RESULT_CODE_REVIEW_FLOW_NOT_REQUESTED = -1;

    static final Companion $$INSTANCE = new Companion();

    private Companion() {
    }
  }

  @Override
  boolean isShutdownRequired();

  @Override
  void shutdownProcess();

  @Override
  void reInitialise();

  @Override
  void shutdown();
}
