package com.calbeza.component.providers

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.AppDepComponent
import com.calbeza.component.interfaces.ConfirmationListener
import com.calbeza.component.interfaces.DialogModel
import com.calbeza.component.interfaces.PresentationDisplayInterface

/**
 * Builds the model of a simple dialog: title, message, a positive and a negative button and the
 * callback told the answer. The model travels to the dialog in a Bundle, under DIALOG_MODEL_KEY;
 * the callback and the presented listener stay with the instance (they are not parcelled).
 */
open class DialogBuilder : DialogModel {

    override var uuid: String = ""
    var title: CharSequence? = null
    var message: CharSequence = ""
    var buttonPositive: String? = null
    var buttonNegative: String? = null
    var callback: ConfirmationListener? = null
    override var presentationLayerDisplayInterface: PresentationDisplayInterface? = null

    override val dialogData: Bundle
        get() = Bundle().apply {
            putString(UUID, uuid)
            putString(TITLE, title?.toString())
            putString(MESSAGE, message.toString())
            putString(BUTTON, buttonPositive)
            putString(BUTTON_NEGATIVE, buttonNegative)
        }

    fun withUUID(uuid: String): DialogBuilder = apply { this.uuid = uuid }

    fun withTitle(title: String?): DialogBuilder = apply { this.title = title }

    fun withTitle(titleId: Int): DialogBuilder = apply { this.title = getString(titleId) }

    fun withMessage(message: CharSequence): DialogBuilder = apply { this.message = message }

    fun withButtonPositive(button: String?): DialogBuilder = apply { this.buttonPositive = button }

    fun withButtonPositive(buttonId: Int): DialogBuilder = apply { this.buttonPositive = getString(buttonId) }

    fun withButtonNegative(button: String?): DialogBuilder = apply { this.buttonNegative = button }

    fun withCallback(callback: ConfirmationListener?): DialogBuilder = apply { this.callback = callback }

    /**
     * The given model is the dialog's model.
     */
    fun withModel(model: DialogModel): DialogModel = model

    fun getString(stringId: Int): String = AppDepComponent.componentDep.appContext.getString(stringId)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(title?.toString())
        parcel.writeString(message.toString())
        parcel.writeString(buttonPositive)
        parcel.writeString(buttonNegative)
    }

    class DialogBuilderCreator : Parcelable.Creator<DialogBuilder> {
        override fun createFromParcel(parcel: Parcel): DialogBuilder = DialogBuilder().apply {
            uuid = parcel.readString() ?: ""
            title = parcel.readString()
            message = parcel.readString() ?: ""
            buttonPositive = parcel.readString()
            buttonNegative = parcel.readString()
        }

        override fun newArray(size: Int): Array<DialogBuilder?> = arrayOfNulls(size)
    }

    companion object {
        const val DIALOG_MODEL_KEY = "DIALOG_MODEL"
        const val UUID = "uuid"
        const val TITLE = "title"
        const val MESSAGE = "message"
        const val BUTTON = "button"
        const val BUTTON_NEGATIVE = "buttonNegative"

        @JvmField
        val CREATOR: Parcelable.Creator<DialogBuilder> = DialogBuilderCreator()

        /**
         * A new builder whose id is the given tag.
         */
        @JvmStatic
        fun create(tag: String): DialogBuilder = DialogBuilder().withUUID(tag)

        /**
         * The model a dialog was given in its arguments, or null.
         */
        @JvmStatic
        fun getDialogModelFromBundle(bundle: Bundle?): DialogModel? = bundle?.getParcelable(DIALOG_MODEL_KEY)
    }
}
