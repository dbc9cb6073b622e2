/*
 * Holds one log record whose public fields Gson turns into JSON, and computes a salted SHA-256
 * hash over those fields as soon as it is constructed.
 */
package logging

import com.google.gson.annotations.SerializedName
import util.HashUtil
import util.ParamsBuilder
import java.util.TreeMap

class LogData(
    @SerializedName("product_id") val productId: Int,
    @SerializedName("version") val appVersion: String,
    @SerializedName("variant") val appVariant: String,
    @SerializedName("loglevel") val logLevel: String,
    val timestamp: String,
    val message: String,
    val fields: Map<String, String>?,
    @Transient val consoleExtraFields: Map<String, String>?,
    val consoleStacktrace: String?
) {
    /**
     * Always assigned by init, so it is set on every constructed instance.
     */
    lateinit var hash: String

    init {
        generateHash()
    }

    private fun generateHash() {
        val map: MutableMap<String, String> = mutableMapOf()
        // Extra fields go in first, so the fixed keys below overwrite any entry in fields with the
        // same name.
        fields?.let { map.putAll(fields) }
        map["product_id"] = productId.toString()
        map["loglevel"] = logLevel
        map["timestamp"] = timestamp
        map["message"] = message
        map["version"] = appVersion
        // With no extra fields, sorted keys yield
        // "loglevel&message&product_id&timestamp&variant&version&SALT" as values.
        map["variant"] = appVariant
        // Values are joined in key order, followed by the salt
        hash = HashUtil.sha256("${TreeMap(map).values.joinToString(separator = "&") { it }}&$SALT")
    }

    fun getParametersString(paramsBuilder: ParamsBuilder): String {
        return paramsBuilder.build(message, consoleStacktrace, consoleExtraFields)
    }
    companion object {
        const val SALT = "SALT_PLACEHOLDER"
    }
}
