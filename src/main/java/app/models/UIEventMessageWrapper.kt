/*
 * Wraps a message type and optional data as a UIEvent whose members are delegated to a
 * UIEventMessageImpl, and makes it Parcelable. Construction goes through the companion invoke,
 * which builds a fresh delegate, or through CREATOR, which restores the parcelled delegate. Either
 * way, init then passes the wrapper to the delegate's createMessage. The parcel holds the type
 * name, the data and then the delegate, in the order CREATOR reads them.
 */
package app.models

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

class UIEventMessageWrapper<T> private constructor(
    val messageType: UIEventMessageType,
    val data: T? = null,
    private val delegate: UIEventMessageImpl<T?> = UIEventMessageImpl(messageType, data)
) : UIEvent by delegate, Parcelable {

    init {
        // Runs for a delegate read from a parcel too, so a restored delegate also receives
        // createMessage.
        delegate.createMessage(this)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(messageType.name)
        // writeValue throws at write time if data is of a type Parcel cannot marshal.
        writeValue(data)
        writeParcelable(delegate, flags)
    }

    companion object {
        /**
         * Defaults data to null and lets the constructor default create a new delegate.
         */
        operator fun <T> invoke(messageType: UIEventMessageType, data: T? = null) =
            UIEventMessageWrapper(messageType, data)

        @JvmField
        val CREATOR: Parcelable.Creator<UIEventMessageWrapper<*>> = object :
            Parcelable.Creator<UIEventMessageWrapper<*>> {
            override fun createFromParcel(parcel: Parcel): UIEventMessageWrapper<*> {
                val messageType = UIEventMessageType.valueOf(parcel.readString()!!)
                // Data and delegate are read with this class's loader, so their classes must be
                // reachable through it.
                val data = parcel.readValue(UIEventMessageWrapper::class.java.classLoader)
                return UIEventMessageWrapper(
                    messageType,
                    data,
                    parcel.readParcelable<UIEventMessageImpl<Any?>>(UIEventMessageWrapper::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<UIEventMessageWrapper<*>?> {
                return arrayOfNulls(size)
            }
        }
    }
}
