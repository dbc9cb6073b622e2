package footer

import com.calbeza.component.feeds.FeedItemActions

/**
 * Where the footer comes from: the footer and help links of the core content.
 */
interface FooterProvider {
    fun getNativeFooter(): NativeFooter?
    fun getHelpLinksDictionaryElements(): List<FeedItemActions?>?
}
