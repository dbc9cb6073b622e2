/*
 * Rebuilds the help-link row on every bind. It removes the old views, inflates one view per
 * non-null link, then adds the flow helper back and points it at the new views' ids so it lays
 * them out.
 */
package com.calbeza.component.components.footer

import android.view.LayoutInflater
import android.view.View
import app.ui.binding.FooterContainerBinding
import app.ui.binding.FooterHelpLinkBinding
import com.calbeza.component.feeds.FeedItemActions
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl
import footer.NativeFooter

/**
 * Fills a footer: the copyright line and the help links, each opening its page in the in-app
 * browser.
 */
class FooterView(private val binding: FooterContainerBinding) {

    fun bind(nativeFooter: NativeFooter?, helpLinks: List<FeedItemActions?>?) {
        binding.txtViewCopyright.text = nativeFooter?.copyright
        val links = binding.flowLayoutHelpLinks
        val flow = binding.helpLinksFlow
        // removeAllViews also takes out the flow helper, which is why it is added back after the
        // links.
        links.removeAllViews()
        val ids = ArrayList<Int>()
        helpLinks?.filterNotNull()?.forEach { link ->
            val linkBinding = FooterHelpLinkBinding.inflate(LayoutInflater.from(links.context), links, false)
            // Each link needs its own generated id, because the flow refers to the views it
            // arranges by id.
            linkBinding.root.id = View.generateViewId()
            linkBinding.txtViewFooterHelpLink.text = link.title
            linkBinding.root.setOnClickListener { handleClick(link, this, it) }
            links.addView(linkBinding.root)
            ids.add(linkBinding.root.id)
        }
        links.addView(flow)
        flow.referencedIds = ids.toIntArray()
    }

    companion object {
        @JvmStatic
        fun handleClick(link: FeedItemActions, footerView: FooterView, view: View) {
            UIEventMessage_InAppBrowserUrl(link.url)
        }
    }
}
