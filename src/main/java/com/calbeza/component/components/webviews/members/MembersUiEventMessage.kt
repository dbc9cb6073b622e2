/*
 * Wraps a UI event of a given type and payload, passing all UIEvent behaviour to a
 * UIEventMessageImpl built from the same values, and can be written to a Parcel and rebuilt from
 * one. The companion invoke stores a single URL in a Bundle under MEMBERS_URL, and membersURL
 * reads it back. The init block hands each new instance to its delegate, so both the factory path
 * and the parcel-restore path register the message.
 */
package com.calbeza.component.components.webviews.members

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

class MembersUiEventMessage<T> private constructor(val messageType: UIEventMessageType, val data: T? = null, private val delegate: UIEventMessageImpl<T> = UIEventMessageImpl(messageType, data)) : UIEvent by delegate, Parcelable {

    /**
     * The payload is read from the delegate, not from the data constructor field, so membersURL
     * depends on what the delegate holds.
     */
    override fun getDataObject(): Any? {
            return delegate.dataObject
        }

    init {
        delegate.createMessage(this)
    }

    val membersURL: String?
        get() {
            val data = dataObject

            // Any payload that is not a Bundle gives null instead of throwing.
            return ((data as? Bundle))
                ?.getString(MEMBERS_URL)
        }

    /**
     * The write order here (type name, data, delegate) must match the read order in
     * createFromParcel, or restoring misreads the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageType.name)
        out.writeValue(data)
        out.writeParcelable(delegate, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class MembersCreator : Parcelable.Creator<MembersUiEventMessage<*>> {
        override fun createFromParcel(parcel: Parcel): MembersUiEventMessage<*> {
            // An unknown type name makes valueOf throw, and a missing delegate fails at the
            // non-null assertion.
            return MembersUiEventMessage<Any>(
                UIEventMessageType.valueOf(parcel.readString()!!),
                parcel.readValue(MembersUiEventMessage::class.java.classLoader),
                parcel.readParcelable<UIEventMessageImpl<Any>>(MembersUiEventMessage::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<MembersUiEventMessage<*>?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val MEMBERS_URL = "MEMBERS_URL"

        /**
         * A null url still yields a Bundle with the key present, so membersURL returns null.
         */
        operator fun invoke(messageType: UIEventMessageType, url: String?) : MembersUiEventMessage<Bundle> {
            return MembersUiEventMessage(messageType, asBundle(url))
        }

        private fun asBundle(url: String?) : Bundle {
            return bundleOf(MEMBERS_URL to url)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MembersUiEventMessage<*>> = MembersCreator()
    }
}
