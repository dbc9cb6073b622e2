package footer

import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.feeds.FeedItemActions

/**
 * The footer row at the end of a games list; analyticsTag names the screen it is on.
 */
class FooterItem(
    val nativeFooter: NativeFooter,
    val helpLinks: List<FeedItemActions?>?,
    val analyticsTag: String
) : AdapterItem
