package com.calbeza.component.components.call_to_action;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import calltoaction.CallToActionItem;

/**
 * A call to action of a banner or promotion, as the content feed sends it: what it does (type),
 * its link or game, the offer it opts in to with the messages of the outcome, and its button text.
 * promotionName is set by the app (the promotion it belongs to), for analytics.
 */
public class CallToAction implements CallToActionItem, Parcelable {

    @SerializedName("type")
    private CTAType ctaType;
    @SerializedName("text")
    private String text;
    @SerializedName("link")
    private String link;
    @SerializedName("gameToken")
    private String gameToken;
    @SerializedName("offerId")
    private String offerId;
    @SerializedName("messageSuccess")
    private String messageSuccess;
    @SerializedName("messageAlreadyOptedIn")
    private String messageAlreadyOptedIn;
    @SerializedName("messageError")
    private String messageError;
    private transient String promotionName;

    public CallToAction() {
    }

    /**
     * An opt-in as its request carried it (CallToActionHandler.sendOptinRequest): its offer, its text and the messages
     * of the outcome.
     */
    public CallToAction(String offerId, String text, String messageSuccess, String messageAlreadyOptedIn, String messageError) {
        this.ctaType = CTAType.OPT_IN;
        this.offerId = offerId;
        this.text = text;
        this.messageSuccess = messageSuccess;
        this.messageAlreadyOptedIn = messageAlreadyOptedIn;
        this.messageError = messageError;
    }

    protected CallToAction(Parcel in) {
        String type = in.readString();
        ctaType = type == null ? null : CTAType.valueOf(type);
        text = in.readString();
        link = in.readString();
        gameToken = in.readString();
        offerId = in.readString();
        messageSuccess = in.readString();
        messageAlreadyOptedIn = in.readString();
        messageError = in.readString();
        promotionName = in.readString();
    }

    public CTAType getCTAType() {
        return ctaType;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }

    public String getGameToken() {
        return gameToken;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getMessageSuccess() {
        return messageSuccess;
    }

    public String getMessageAlreadyOptedIn() {
        return messageAlreadyOptedIn;
    }

    public String getMessageError() {
        return messageError;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(ctaType == null ? null : ctaType.name());
        out.writeString(text);
        out.writeString(link);
        out.writeString(gameToken);
        out.writeString(offerId);
        out.writeString(messageSuccess);
        out.writeString(messageAlreadyOptedIn);
        out.writeString(messageError);
        out.writeString(promotionName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CallToAction> CREATOR = new Creator<CallToAction>() {
        @Override
        public CallToAction createFromParcel(Parcel in) {
            return new CallToAction(in);
        }

        @Override
        public CallToAction[] newArray(int size) {
            return new CallToAction[size];
        }
    };
}
