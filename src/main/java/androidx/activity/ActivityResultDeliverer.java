/*
 * Delivers a result that is already known, without launching anything, to whatever is registered
 * for a request code in the activity's result registry. The request code is mapped to a key, and
 * the key is mapped to a callback and contract. The value then goes to that callback, or it is
 * stored in mParsedPendingResults under the key when no callback is attached. A request code with
 * no key is ignored.
 */
package androidx.activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;

import app.contract.ResultContract;

public final class ActivityResultDeliverer implements Runnable {

    public final ComponentActivity.ResultRegistry registry;

    public final int requestCode;

    public final ResultContract.ImmediateResult result;

    public ActivityResultDeliverer(ComponentActivity.ResultRegistry registry, int requestCode, ResultContract.ImmediateResult result) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object value = this.result.value;
        ActivityResultRegistry resultRegistry = this.registry;
        String key = (String) resultRegistry.mRcToKey.get(this.requestCode);
        if (key != null) {
            ActivityResultRegistry.CallbackAndContract callbackAndContract = (ActivityResultRegistry.CallbackAndContract) resultRegistry.mKeyToCallback.get(key);
            if (callbackAndContract != null) {
                ActivityResultCallback callback = callbackAndContract.mCallback;
                if (callback != null) {
                    // The callback fires only while the key is still in mLaunchedKeys, and
                    // removing the key makes delivery happen at most once. When the key was not
                    // launched, the value is dropped and not stored, even though a callback
                    // exists.
                    if (resultRegistry.mLaunchedKeys.remove(key)) {
                        callback.onActivityResult(value);
                    }
                    return;
                }
            }
            // With no callback, any raw pending result under this key is removed, so only the
            // already parsed value is kept for the key.
            resultRegistry.mPendingResults.remove(key);
            resultRegistry.mParsedPendingResults.put(key, value);
        }
    }
}
