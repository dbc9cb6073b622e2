package webviewbase

import org.json.JSONObject

/**
 * Builds the JavaScript that hands a message to a web page: with isPostMessage,
 * target.postMessage({"type": name, ...parameters}, "*"); otherwise a call of the function target
 * with the name and the parameters, as an object or (jsonParameters false) as a JSON string.
 */
class JsCallbackBuilder @JvmOverloads constructor(
    private val name: String,
    private val target: String,
    private val isPostMessage: Boolean,
    private val jsonParameters: Boolean = true
) {
    private val parameters = JSONObject()

    fun addParameter(key: String, value: Any?): JsCallbackBuilder {
        parameters.put(key, value)
        return this
    }

    val asEvaluateJavaScriptString: String
        get() = if (isPostMessage) {
            val message = JSONObject(parameters.toString()).put("type", name)
            "$target.postMessage($message, \"*\");"
        } else {
            val arguments = if (jsonParameters) parameters.toString() else JSONObject.quote(parameters.toString())
            "$target(${JSONObject.quote(name)}, $arguments);"
        }
}
