package com.calbeza.component.interfaces;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

/**
 * A ResultReceiver whose result code says whether an operation succeeded (SuccessResult). The
 * result is delivered on the main thread to onComplete.
 */
public abstract class ResultReceiverWithSuccess extends ResultReceiver {

    public enum SuccessResult {
        FALSE(0),
        TRUE(1);

        private final int value;

        SuccessResult(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * FALSE for any code other than TRUE's.
         */
        public static SuccessResult getByValue(int value) {
            return value == TRUE.value ? TRUE : FALSE;
        }
    }

    public ResultReceiverWithSuccess() {
        super(new Handler(Looper.getMainLooper()));
    }

    public abstract void onComplete(boolean complete);

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        onComplete(SuccessResult.getByValue(resultCode) == SuccessResult.TRUE);
    }
}
