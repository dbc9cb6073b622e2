package authapi;

/**
 * What the host app tells the auth module about itself.
 */
public interface ExternalAppConfiguration {
    boolean supportsDomainRedirection();

    String getPerformantDomain();

    String getCountryCode();

    /** Id of a view in the host's window shown behind auth dialogs, or null. */
    Integer getDialogShade();

    /** Id of a container in the host's window that auth dialogs are added to instead of a window, or null. */
    Integer getDialogContainer();
}
