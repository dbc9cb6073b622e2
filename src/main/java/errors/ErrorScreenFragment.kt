package errors

/**
 * The fail-to-load screen over the whole app (or a web view's error container).
 */
class ErrorScreenFragment : ErrorChildScreen() {

    companion object {
        @JvmField
        val TAG: String = ErrorScreenFragment::class.java.canonicalName ?: ""
    }
}
