package util

import java.security.MessageDigest

object HashUtil {
    /**
     * The SHA-256 of the UTF-8 bytes, as lower-case hex.
     */
    @JvmStatic
    fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
