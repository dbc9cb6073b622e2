package content

import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.interfaces.UIEvent

/**
 * Whether content must be asked for again: when asked to, when there is none, or when it was
 * fetched longer ago than the content lifetime.
 */
object ContentUpdateChecker {

    /**
     * Content stays fresh for this long after it was fetched.
     */
    const val CONTENT_LIFETIME_MS = 15 * 60 * 1000L

    /**
     * contentTag names the content in the event cache (its event type).
     */
    @JvmStatic
    fun contentNeedsUpdate(contentEvent: UIEvent?, contentTag: String, override: Boolean): Boolean =
        contentEvent.contentNeedsUpdate(contentTag, override)
}

fun UIEvent?.contentNeedsUpdate(contentTag: String, override: Boolean): Boolean =
    override || (this?.dataObject as? BaseFeed)?.lastFetchedTime.contentNeedsUpdate()

fun Long?.contentNeedsUpdate(): Boolean =
    this == null || System.currentTimeMillis() - this > ContentUpdateChecker.CONTENT_LIFETIME_MS
