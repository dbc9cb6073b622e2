package app

import com.braze.support.BrazeLogger.brazelog
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A [delegate][ReadWriteProperty] that only allows the property to be set once.
 * If the property is set again to a different value, the new value is ignored and a log message is recorded.
 */
internal class OnlySetOnceProperty<T> : ReadWriteProperty<Any, T> {

    /**
     * Null means unset, so assigning null leaves the property open to a later assignment.
     */
    private var value: T? = null

    /**
     * Reading before the first non-null assignment returns null through an unchecked cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T = value as T

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val currentValue = this.value
        if (currentValue == null) {
            this.value = value
        } else {
            // Reassigning an equal value is ignored without logging.
            if (currentValue != value) {
                brazelog { "Cannot assign $value to only-set-once property ${property.name}" }
            }
        }
    }

}
