package altauth

import com.google.gson.annotations.SerializedName

/**
 * The body of setting a passcode: the device, the pin, the token of the signed-in user and the
 * method.
 */
class SetAltAuthRequest(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("pin") val pin: String,
    @SerializedName("authenticationToken") val authenticationToken: String,
    @SerializedName("authenticationMethod") val authenticationMethod: String
)
