// Stand-in for play-services-wallet (not served on Maven Central): the transaction's total price,
// its status and currency, as the app fills them in.
package com.google.android.gms.wallet;

public final class TransactionInfo {
    public int totalPriceStatus;
    public String totalPrice;
    public String currencyCode;
}
