package model

import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed

/**
 * A feed that crosses the service bus as a Parcelable; each subclass parcels its own state.
 */
abstract class DataObject : BaseFeed(), Parcelable {

    override fun describeContents() = 0
}
