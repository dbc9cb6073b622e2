package altauth

import com.google.gson.annotations.SerializedName

/**
 * The body of removing a passcode: the device and the passcode's token.
 */
class RemoveAltAuthRequest(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("authenticationToken") val authenticationToken: String
)
