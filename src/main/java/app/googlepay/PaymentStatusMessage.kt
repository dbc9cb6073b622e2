/*
 * Carries a payment status as a UI event. The status text and a credit-card flag live in a Bundle,
 * and the UIEvent interface is delegated to a UIEventMessageImpl wrapping it. Instances come from
 * the companion invoke operators, and the init block registers each new message with its delegate.
 */
package app.googlepay

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType
import java.util.concurrent.atomic.AtomicLong

class PaymentStatusMessage private constructor(

    val messageType: UIEventMessageType,

    val status: String? = null,

    val data: Bundle,

    private val delegate: UIEventMessageImpl<Bundle> = UIEventMessageImpl(messageType, data)

) : UIEvent by delegate, Parcelable{

    /**
     * Field order here must match createFromParcel exactly, since Parcel values are read back by
     * position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(messageType.name)
            writeString(status)
            writeBundle(data)
            writeParcelable(delegate, flags)
        }
    }

    init {
        delegate.createMessage(this)
    }

    override fun describeContents() = 0

    /**
     * Both readers cast the delegate's dataObject to Bundle and use the keys addParams writes.
     */
    fun getMessage() = (dataObject as Bundle).getString(STATUS_KEY)

    val creditCardsAllowed get() = (dataObject as Bundle).getBoolean(CREDIT_CARD_KEY)

    companion object {

        private const val STATUS_KEY = "STATUS_KEY"

        private const val CREDIT_CARD_KEY = "CREDITCARD_KEY"

        // Android finds the creator through a static CREATOR field, which @JvmField exposes.
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentStatusMessage> = PaymentStatusMessageCreator()

        private fun addParams(status: String?, allowCreditCards: Boolean) = Bundle().apply {
            putString(STATUS_KEY, status)
            putBoolean(CREDIT_CARD_KEY, allowCreditCards)
        }

        operator fun invoke(messageType: UIEventMessageType, message: String?): PaymentStatusMessage {

            return invoke(messageType, message, false)
        }

        operator fun invoke(messageType: UIEventMessageType, message: String?, allowCreditCards: Boolean) : PaymentStatusMessage {

            // The message goes into the Bundle under STATUS_KEY; the status property keeps its
            // null default.
            return PaymentStatusMessage(messageType = messageType, data =  addParams(message, allowCreditCards))
        }
    }

    @Suppress("UNCHECKED_CAST")
    class PaymentStatusMessageCreator : Parcelable.Creator<PaymentStatusMessage> {

        override fun newArray(size: Int): Array<PaymentStatusMessage?> = arrayOfNulls(size)

        override fun createFromParcel(source: Parcel): PaymentStatusMessage = with(source) {
            // A null type name or Bundle fails the !! checks, and an unknown type name makes
            // valueOf throw.
            return PaymentStatusMessage(
                    UIEventMessageType.valueOf(readString()!!),
                    readString(),
                    readBundle(PaymentStatusMessage::class.java.classLoader)!!,
                    readParcelable<UIEventMessageImpl<Bundle>>(PaymentStatusMessage::class.java.classLoader)!!
            )
        }
    }
}
