// Stand-in for play-services-wallet (not served on Maven Central). There is no Google Pay here:
// isReadyToPay answers false and loadPaymentData yields no payment (the user cancelled), unless a
// test's own call sets a different answer with setReadyToPay / setPaymentData.
package com.google.android.gms.wallet;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private static boolean readyToPay = false;
    private static PaymentData paymentData = null;

    final Context context;
    final Wallet.WalletOptions options;

    PaymentsClient(Context context, Wallet.WalletOptions options) {
        this.context = context;
        this.options = options;
    }

    /** For tests: what isReadyToPay answers from now on. */
    public static void setReadyToPay(boolean ready) {
        readyToPay = ready;
    }

    /** For tests: the payment loadPaymentData hands back from now on; null means none. */
    public static void setPaymentData(PaymentData data) {
        paymentData = data;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPay);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (paymentData == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        return Tasks.forResult(paymentData);
    }
}
