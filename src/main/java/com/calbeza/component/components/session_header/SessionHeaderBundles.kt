package com.calbeza.component.components.session_header

import android.os.Bundle

/**
 * The arguments of a session header: its type and the tag it is shown under.
 */
object SessionHeaderBundles {

    private const val SESSION_HEADER_TYPE_KEY = "SESSION_HEADER_TYPE"
    private const val SESSION_HEADER_TAG_KEY = "SESSION_HEADER_TAG"

    fun createBundle(sessionHeaderType: SessionHeaderType, tag: String): Bundle = Bundle().apply {
        putString(SESSION_HEADER_TYPE_KEY, sessionHeaderType.name)
        putString(SESSION_HEADER_TAG_KEY, tag)
    }

    fun getSessionHeaderType(bundle: Bundle?): SessionHeaderType? =
        bundle?.getString(SESSION_HEADER_TYPE_KEY)?.let { name -> SessionHeaderType.values().firstOrNull { it.name == name } }

    fun getTag(bundle: Bundle?): String? = bundle?.getString(SESSION_HEADER_TAG_KEY)

    /**
     * A new header fragment of the kind the bundle's type needs, with the bundle as its arguments.
     */
    fun getSessionHeaderFragment(bundle: Bundle): SessionHeaderFragment {
        val fragment = when (getSessionHeaderType(bundle)) {
            SessionHeaderType.GAME_PLAY_NET_POSITION -> NetPositionSessionHeader()
            SessionHeaderType.GAME_PLAY_INLINE_SLOTS -> SlotsSessionHeader()
            else -> SessionHeaderFragment()
        }
        fragment.arguments = bundle
        return fragment
    }
}
