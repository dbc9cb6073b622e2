package errors

/**
 * An error with a fixed numeric code.
 */
interface ErrorCodeProvider {
    val errorCode: Int
}
