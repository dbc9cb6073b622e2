package calltoaction;

/**
 * Carries out the calls to action of banners and promotions. source and sourceID tell where the
 * tap came from (primary or secondary banner, the promotion's name), for analytics.
 */
public interface CallToActionListener {

    void handle(CallToActionItem item);

    void join(String source, String sourceID);

    void deposit(String source, String sourceID);

    void openGameInfo(String gameToken, String source, String sourceID);

    void optIn(CallToActionItem item, String source, String sourceID);

    void launchBingoLobby(String source, String sourceID);
}
