package com.calbeza.component.components.activity_reminders

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed

/**
 * The answer of an activity-reminder request (the acknowledgement of the reminder). It carries no
 * values the app reads; it travels on the service bus as the result of the request.
 */
open class ActivityRemindersFeed : BaseFeed(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityRemindersFeed> = object : Parcelable.Creator<ActivityRemindersFeed> {
            override fun createFromParcel(parcel: Parcel) = ActivityRemindersFeed()
            override fun newArray(size: Int): Array<ActivityRemindersFeed?> = arrayOfNulls(size)
        }
    }
}
