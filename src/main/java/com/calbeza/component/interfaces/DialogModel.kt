package com.calbeza.component.interfaces

import android.os.Bundle
import android.os.Parcelable

/**
 * What a dialog shows and whom it tells: its id, its data (title, message, buttons) and the
 * listener told when it has been presented.
 */
interface DialogModel : Parcelable {
    val uuid: String?
    val dialogData: Bundle
    val presentationLayerDisplayInterface: PresentationDisplayInterface?
}
