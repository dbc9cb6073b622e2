/*
 * Builds the dialog model shown after logout. getModel fills a new instance with a fixed UUID, the
 * logged-out title, a message whose helpline text becomes a tap-to-call link, and an OK button.
 * show dispatches that model under SHOW_LOGOUT_POSTMODAL. Parcelling keeps no content: CREATOR
 * rebuilds each model by calling getModel, so restored text comes from the current resources.
 */
package com.calbeza.component.components.casinonj

import androidx.core.content.ContextCompat
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import com.calbeza.component.AppDepComponent
import com.calbeza.component.ColorIds
import com.calbeza.component.StringIds
import com.calbeza.component.providers.DialogBuilder
import com.calbeza.component.uiEvents.UIEventDispatcher
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.utilities.SpanUtils

class PostLogoutDialogModel : DialogBuilder() {
    /**
     * Writes one placeholder int and none of the title, message or buttons. A model rebuilt from a
     * parcel takes them again from getModel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class PostLogoutDialogModelCreator : Parcelable.Creator<PostLogoutDialogModel> {
        override fun createFromParcel(parcel: Parcel): PostLogoutDialogModel {
            parcel.readInt()
            return PostLogoutDialogModel.getModel()
        }

        override fun newArray(size: Int): Array<PostLogoutDialogModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val TEL = "tel:"
        @JvmField
        val CREATOR: Parcelable.Creator<PostLogoutDialogModel> = PostLogoutDialogModelCreator()

        private val UUID = PostLogoutDialogModel::class.java.canonicalName
        /**
         * The context is read from the app component on each access, so the companion holds no
         * Context of its own.
         */
        private val context: Context get() = AppDepComponent.componentDep.appContext

        private fun getString(stringId: Int): String {
            return context.getString(stringId)
        }

        fun getModel(): PostLogoutDialogModel {

            // The final cast works only if withButtonPositive returns this same instance. The
            // title is passed as a resource id, while the button gets an already resolved string.
            return PostLogoutDialogModel().withUUID(UUID)
                    .withTitle(StringIds.You_have_been_logged_out_of_your_account)
                    .withMessage(initMessage())
                    .withButtonPositive(getString(StringIds.ok)) as PostLogoutDialogModel
        }

        fun initMessage(): CharSequence {
            val message = getString(StringIds.If_you_or_someone_you_know_has_a_gambling_problem)
            // Two copies of the same text: placeholderSource is the plain source given to
            // SpanUtils, and formatMessage is the spannable copy returned as the result.
            val placeholderSource = StringBuilder(message)
            val formatMessage = SpannableStringBuilder(message)

            val placeHolderText = getString(StringIds.link_url_1_800_GAMBLER)
            // For helpline text T, the link target becomes "tel:T", a dial URI.
            val tel = TEL + placeHolderText
            val placeHolderColor = ContextCompat.getColor(context, ColorIds.green_button_v8)

            SpanUtils.applyPlaceHolderLink(placeHolderText, placeHolderText, tel,
                    formatMessage,
                    placeholderSource,
                    placeHolderColor)

            return formatMessage
        }

        fun show() {
            UIEventDispatcher(UIEventMessageType.SHOW_LOGOUT_POSTMODAL, getModel())
        }
    }
}
