package wallet;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * A result that can put itself into an Intent for the caller's activity.
 */
public interface IntentWriter {
    void addToIntent(@NonNull Intent intent);
}
