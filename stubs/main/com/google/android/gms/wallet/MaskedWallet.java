// Stand-in for play-services-wallet (not served on Maven Central): the masked wallet result as the
// wallet parcels build it; it holds what it is given.
package com.google.android.gms.wallet;

import com.google.android.gms.identity.intents.model.UserAddress;

/**
 * Unlike the library's MaskedWallet, which is a Parcelable read through getters, this one holds
 * plain public fields and cannot be written to a parcel.
 */
public final class MaskedWallet {
    public final String googleTransactionId;
    public final String merchantTransactionId;
    public final String[] paymentDescriptions;
    public final String email;
    public final Object paymentInfo;
    public final Object alternatePaymentInfo;
    public final Object[] orders;
    public final Object[] objects;
    public final UserAddress billingAddress;
    public final UserAddress shippingAddress;
    public final Object[] offers;

    public MaskedWallet(String googleTransactionId, String merchantTransactionId, String[] paymentDescriptions,
            String email, Object paymentInfo, Object alternatePaymentInfo, Object[] orders, Object[] objects,
            UserAddress billingAddress, UserAddress shippingAddress, Object[] offers) {
        this.googleTransactionId = googleTransactionId;
        this.merchantTransactionId = merchantTransactionId;
        this.paymentDescriptions = paymentDescriptions;
        this.email = email;
        this.paymentInfo = paymentInfo;
        this.alternatePaymentInfo = alternatePaymentInfo;
        this.orders = orders;
        this.objects = objects;
        this.billingAddress = billingAddress;
        this.shippingAddress = shippingAddress;
        this.offers = offers;
    }
}
