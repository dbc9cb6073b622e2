package com.calbeza.component.components.slots

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the start-session check says about starting a slots session ("start_session_data"). No
 * part of it is read yet, so no field is kept.
 */
@Parcelize
class StartSessionData : Parcelable
