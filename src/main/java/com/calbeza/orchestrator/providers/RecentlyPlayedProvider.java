/*
 * Keeps the recently played feature in step with play: a played game token is saved, and the
 * slider and app shortcuts are refreshed. A RECENTLY_PLAYED_UPDATE is then announced. The
 * comma-joined token list goes to the because-you-played feed, and its reply is stored and
 * followed by a games home page request. Subscribers queue bus messages for
 * handleIncomingEvents(); init() registers on the bus and builds the first slider, and
 * reInitialise() runs it again.
 */
package com.calbeza.orchestrator.providers;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.because_you_played.BecauseYouPlayed;
import com.calbeza.component.feeds.RecentlyPlayedSlider;
import com.calbeza.component.interfaces.RecentlyPlayedSource;
import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.component.uiEvents.RecentlyPlayedEventSender;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.feeds.BecauseYouPlayedFeed;
import com.calbeza.orchestrator.feeds.GamesHomePageItem;
import com.calbeza.orchestrator.uiEvents.GameTokenEvent;
import com.calbeza.component.components.because_you_played.BecauseYouPlayedEvent;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public final class RecentlyPlayedProvider extends BaseEventProvider implements RecentlyPlayedSource {

    /**
     * Latest because-you-played reply; null until the first BECAUSE_YOU_PLAYED_API event is
     * handled.
     */
    private BecauseYouPlayed becauseYouPlayedData;

    /**
     * Created only when at least one game has been played; later generations replace it, and
     * nothing here sets it back to null.
     */
    private RecentlyPlayedSlider recentlyPlayedCategoriesSlider = null;

    /*
    Games recently played.
     */
    @Override
    public Deque<String> getRecentlyPlayedGamesList() {
        return AppDepComponent.componentDep.getContentProviderInterface().getRecentlyPlayedGamesList();
    }

    /**
     * Copies the first limit tokens in the deque's iteration order: [a, b, c] with limit 2 gives
     * [a, b], and limit 0 gives an empty list. A negative limit is rejected by the ArrayList
     * constructor.
     */
    public List<String> getRecentlyPlayedGamesList(int limit) {
        Deque<String> recentlyPlayedGames = getRecentlyPlayedGamesList();
        Iterator<String> origIterator = recentlyPlayedGames.iterator();
        List<String> newList = new ArrayList<>(limit);
        while (limit > 0 && origIterator.hasNext()) {
            newList.add(origIterator.next());
            limit--;
        }
        return newList;
    }

    private void recentlyPlayedUpdate(String gameToken) {
        AppDep.getDep().getRecentlyPlayedPrefs().addGameToRecentlyPlayed(gameToken);
        generateRecentlyPlayedCategory();
        AppDep.getDep().getShortcutProvider().setDynamicShortcuts();
        AppDep.getDep().getShortcutProvider().reportGameShortcutUsed(gameToken);
        RecentlyPlayedEventSender.Companion.invoke(UIEventMessageType.RECENTLY_PLAYED_UPDATE);
    }

    private void requestBecauseYouPlayedData() {
        Collection<String> recentlyPlayedGamesList = getRecentlyPlayedGamesList();

        // Nothing is requested when no game has been played.
        if(recentlyPlayedGamesList == null || recentlyPlayedGamesList.isEmpty()) return;

        // Joins tokens with commas, so [a, b] becomes "a,b". The cast is needed because the raw
        // Function makes the collected result an Object.
        String gameTokens = (String) recentlyPlayedGamesList.stream().map(new StringToStringFunction()).collect(Collectors.joining(","));

        BecauseYouPlayedFeed.INSTANCE.sendRequestMessage(gameTokens);
    }

    /*
    Generate the 'recently played' category.
     */

    public void generateRecentlyPlayedCategory() {
        // An empty list leaves the previous slider, or null, in place.
        if (getRecentlyPlayedGamesList().size() > 0) {
            recentlyPlayedCategoriesSlider = new RecentlyPlayedSlider();
        }
    }

    public BecauseYouPlayed getBecauseYouPlayedData() {
        return becauseYouPlayedData;
    }

    public RecentlyPlayedSlider getRecentlyPlayedCategorySlider() {
        // Can still return null if no game has been played yet.
        if (recentlyPlayedCategoriesSlider == null) {
            generateRecentlyPlayedCategory();
        }
        return recentlyPlayedCategoriesSlider;
    }

    @Override
    public void handleIncomingEvents() {

        while (hasUIEvents()) {

            UIEvent uiEvent = getUiEvent();

            switch (uiEvent.getUIEventType()) {
                case RECENTLY_PLAYED_ADD_GAME_TOKEN:
                    // The event is cast to GameTokenEvent; after the update, the
                    // because-you-played data is requested again for the current list.
                    recentlyPlayedUpdate(((GameTokenEvent) uiEvent).getGameToken());
                    requestBecauseYouPlayedData();
                break;
                case BECAUSE_YOU_PLAYED_API:
                    becauseYouPlayedData = (BecauseYouPlayed) uiEvent.getDataObject();
                    GamesHomePageItem.Companion.sendRequestMessage();
                break;
            }

            handleIncomingEvents(uiEvent);
        }
    }

    public void init() {

        // Registering first means events that arrive during the slider and feed setup are queued.
        register();

        generateRecentlyPlayedCategory();
        requestBecauseYouPlayedData();
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }


    @Override
    public void reInitialise() {
        // The base reInitialise() is empty, so this re-runs init(), including another register()
        // call.
        super.reInitialise();
        init();
    }

    @Override
    public void shutdown() {
        super.shutdown();

        // Clears the stored recently played list after the base shutdown.
        AppDep.getDep().getRecentlyPlayedPrefs().clearRecentlyPlayedList();
    }

    // ----------------------------------------------------------------------------------------------
    // Events
    // ----------------------------------------------------------------------------------------------

    @Subscribe
    public void onEventMessage(GameTokenEvent gameTokenEvent) {
        addToUIEventQueue(gameTokenEvent);
    }

    @Subscribe
    public void onEventMessage(BecauseYouPlayedEvent<?> eventMessage) {
        addToUIEventQueue(eventMessage);
    }
}
