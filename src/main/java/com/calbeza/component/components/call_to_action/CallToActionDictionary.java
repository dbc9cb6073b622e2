/*
 * The main call to action of a promotion keeps every field and the parcel order of CallToAction,
 * adding nothing of its own.
 */
package com.calbeza.component.components.call_to_action;

import android.os.Parcel;

/**
 * The main call to action of a promotion (its first button).
 */
public class CallToActionDictionary extends CallToAction {

    public CallToActionDictionary() {
    }

    protected CallToActionDictionary(Parcel in) {
        super(in);
    }

    /**
     * A separate CREATOR lets a parcelled dictionary come back as a CallToActionDictionary instead
     * of the base type.
     */
    public static final Creator<CallToActionDictionary> CREATOR = new Creator<CallToActionDictionary>() {
        @Override
        public CallToActionDictionary createFromParcel(Parcel in) {
            return new CallToActionDictionary(in);
        }

        @Override
        public CallToActionDictionary[] newArray(int size) {
            return new CallToActionDictionary[size];
        }
    };
}
