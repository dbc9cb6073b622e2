package notifications

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.interfaces.DialogModel
import com.calbeza.component.interfaces.PresentationDisplayInterface
import com.calbeza.component.providers.DialogBuilder

/**
 * What the members-notifications page was opened with: whether its closing is reported to the
 * login as the notifications being dismissed. It travels in the page's arguments where a dialog's
 * model does (DialogBuilder.DIALOG_MODEL_KEY), as the page's dialog model.
 */
class NotificationModel(val sendNotificationDismissed: Boolean) : DialogModel {

    override val uuid: String? get() = null

    override val dialogData: Bundle get() = Bundle()

    override val presentationLayerDisplayInterface: PresentationDisplayInterface? get() = null

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (sendNotificationDismissed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationModel> = object : Parcelable.Creator<NotificationModel> {
            override fun createFromParcel(parcel: Parcel) = NotificationModel(parcel.readInt() == 1)

            override fun newArray(size: Int): Array<NotificationModel?> = arrayOfNulls(size)
        }

        /**
         * The model in the page's arguments, or null when they carry none.
         */
        @JvmStatic
        fun getModel(bundle: Bundle?): NotificationModel? =
            bundle?.getParcelable<Parcelable>(DialogBuilder.DIALOG_MODEL_KEY) as? NotificationModel
    }
}
