/*
 * The retry dialog's texts are public static fields that are not final, so other code can replace
 * them at run time. The private constructor keeps the class from being instantiated.
 */
package localization;

/**
 * The texts of the network library's retry dialog.
 */
public final class LocalizedStrings {

    private LocalizedStrings() {
    }

    public static String NetworkErrorTitle = "Network Error";
    public static String NetworkErrorText = "There was a problem connecting. Please check your connection and try again.";
    public static String NetworkErrorRetry = "Retry";
    public static String NetworkErrorCancel = "Cancel";
}
