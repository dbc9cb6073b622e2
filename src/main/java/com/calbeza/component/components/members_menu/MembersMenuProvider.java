package com.calbeza.component.components.members_menu;

import android.os.Bundle;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.adapter_framework.AdapterItem;
import com.calbeza.component.adapter_framework.DisplayableItem;
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabBundle;
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabData;
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabDataImpl;
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabEventSender;
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabFeedProviderInterface;
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabOffer;
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabPromotionState;
import com.calbeza.component.components.offers.OfferEvent;
import com.calbeza.component.feeds.FeedDictionary;
import com.calbeza.component.feeds.MenuLink;
import com.calbeza.component.feeds.MenuLinksGroupDictionary;
import com.calbeza.component.interfaces.OnOfferAddedListener;
import com.calbeza.component.interfaces.PresentationLayer;
import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.component.interfaces.UserConstantsInterface;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.components.gamepod.GameDictionary;
import com.calbeza.component.uiEvents.PresentationLayerEvent;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl;
import com.calbeza.component.uiEvents.UnreadMessageCountNotifier;
import com.calbeza.component.utilities.UIEventNotifier;
import com.calbeza.orchestrator.providers.BaseEventProvider;

import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The data and state behind the members menu: the selected tab, the account, preferences and
 * regulatory links (from the core content), the My Offers offers (from the my-offers tab module),
 * the unread message count and the progress overlay. It turns the events of the menu's actions
 * (tab changes, offer actions, removal requests) into updates of the open menu.
 */
public class MembersMenuProvider extends BaseEventProvider {

    /**
     * The group type of the account links (shown as a grid) and of the regulatory links.
     */
    public static final int GROUP_TYPE_ACCOUNT = 0;
    public static final int GROUP_TYPE_REGULATORY = 2;

    private MembersMenuTabsAdapterDelegate.TabType membersTabSelectedV8 = MembersMenuTabsAdapterDelegate.TabType.TAB_ACCOUNT;
    private boolean progressBarStatus;
    private int unreadMessagesCount;
    private WeakReference<MembersMenuFragment> menuFragment = new WeakReference<>(null);

    public MembersMenuProvider() {
        register();
    }

    // ----------------------------------------------------------------------------------------------
    // Menu fragment
    // ----------------------------------------------------------------------------------------------

    public String getMenuFragmentTAG() {
        return MembersMenuFragment.Companion.getTAG();
    }

    public MembersMenuFragment createMenuFragment() {
        MembersMenuFragment fragment = new MembersMenuFragment();
        menuFragment = new WeakReference<>(fragment);
        return fragment;
    }

    /**
     * The presentation layer of the open menu, or null when the menu is not shown.
     */
    public PresentationLayer getPresentationLayer() {
        MembersMenuFragment fragment = menuFragment.get();
        return fragment == null ? null : fragment.getPresentationLayer();
    }

    // ----------------------------------------------------------------------------------------------
    // State
    // ----------------------------------------------------------------------------------------------

    public MembersMenuTabsAdapterDelegate.TabType getMembersTabSelectedV8() {
        return membersTabSelectedV8;
    }

    public void setMembersTabSelectedV8(MembersMenuTabsAdapterDelegate.TabType membersTabSelectedV8) {
        this.membersTabSelectedV8 = membersTabSelectedV8;
    }

    public boolean getProgressBarStatus() {
        return progressBarStatus;
    }

    private void setProgressBarStatus(boolean progressBarStatus) {
        this.progressBarStatus = progressBarStatus;
        new MembersMenuEvent(UIEventMessageType.MEMBERS_MENU_PROGRESS_BAR_UPDATE);
    }

    public int getUnreadMessagesCount() {
        return unreadMessagesCount;
    }

    /**
     * Asks again for what the menu shows that changes while the app runs: the user's offers.
     */
    public void fetchData() {
        MyOffersTabFeedProviderInterface feedProvider = getMyOffersTabFeedProvider();
        if (feedProvider != null && isUserAuthenticated()) {
            feedProvider.requestMyOffers();
        }
    }

    // ----------------------------------------------------------------------------------------------
    // Links
    // ----------------------------------------------------------------------------------------------

    private FeedDictionary getFeedDictionary() {
        return AppDepComponent.componentDep.getContentProviderInterface() == null ? null
                : AppDepComponent.componentDep.getContentProviderInterface().getFeedDictionary();
    }

    private List<MenuLink> getLinks(List<MenuLink> links, MenuLinksGroupFilter filter) {
        List<MenuLink> result = new ArrayList<>();
        if (links != null) {
            for (MenuLink link : links) {
                if (link != null && filter.accept(link)) {
                    result.add(link);
                }
            }
        }
        return result;
    }

    private interface MenuLinksGroupFilter {
        boolean accept(MenuLink link);
    }

    private List<DisplayableItem> asGroup(int type, List<MenuLink> links) {
        if (links.isEmpty()) {
            return null;
        }
        MenuLinksGroupDictionary group = new MenuLinksGroupDictionary();
        group.setType(type);
        group.setMenuLinks(links);
        List<DisplayableItem> items = new ArrayList<>();
        items.add(group);
        return items;
    }

    public boolean hasMenuItems() {
        List<DisplayableItem> links = getMenuLinksDictionaryElements();
        return links != null && !links.isEmpty();
    }

    /**
     * The account tab: the positioned members links, in their position order, as one grid.
     */
    public List<DisplayableItem> getMenuLinksDictionaryElements() {
        FeedDictionary feedDictionary = getFeedDictionary();
        if (feedDictionary == null) {
            return null;
        }
        List<MenuLink> links = getLinks(feedDictionary.getPositionedMenuLinksDictionaryElements(), link -> true);
        Collections.sort(links, (first, second) -> Integer.compare(first.getPosition(), second.getPosition()));
        return asGroup(GROUP_TYPE_ACCOUNT, links);
    }

    public boolean hasMenuRegulatoryItems() {
        List<DisplayableItem> links = getMenuRegulatoryLinksDictionaryElements();
        return links != null && !links.isEmpty();
    }

    public List<DisplayableItem> getMenuRegulatoryLinksDictionaryElements() {
        FeedDictionary feedDictionary = getFeedDictionary();
        if (feedDictionary == null) {
            return null;
        }
        return asGroup(GROUP_TYPE_REGULATORY, getLinks(feedDictionary.getMappedRegulatoryListDictionary(com.calbeza.component.enums.LinkSource.LINK_SOURCE_MEMBERS_REGULATORY_LINKS), link -> true));
    }

    /**
     * The preferences tab: the members page of the user's preferences.
     */
    public List<DisplayableItem> getMenuPreferencesTabDictionaryElements() {
        MenuLink preferences = new MenuLink();
        preferences.setType(com.calbeza.component.enums.LinkType.LINK_TYPE_MEMBERS);
        preferences.setUrl(MembersData.MembersScreenType.PREFERENCES.getPath());
        preferences.setTitle(AppDepComponent.componentDep.getResources().getString(com.calbeza.component.StringIds.membersTab_Preferences));
        List<MenuLink> links = new ArrayList<>();
        links.add(preferences);
        return asGroup(GROUP_TYPE_ACCOUNT, links);
    }

    public boolean shouldShowMyOffersTab() {
        return getMyOffersTabFeedProvider() != null && isUserAuthenticated()
                && !AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.HideOffersTab);
    }

    public boolean shouldShowPreferencesTab() {
        return isUserAuthenticated();
    }

    private boolean isUserAuthenticated() {
        UserConstantsInterface userConstants = AppDepComponent.componentDep.getUserConstantsInterface();
        return userConstants != null && userConstants.isUserAuthenticated();
    }

    // ----------------------------------------------------------------------------------------------
    // My Offers
    // ----------------------------------------------------------------------------------------------

    private MyOffersTabFeedProviderInterface getMyOffersTabFeedProvider() {
        AppDepComponent.OrchestratorInterface orchestratorInterface = AppDepComponent.componentDep.getOrchestratorInterface();
        if (orchestratorInterface == null) {
            return null;
        }
        Object feedProvider = orchestratorInterface.getMyOffersTabFeedProviderInterface();
        return feedProvider instanceof MyOffersTabFeedProviderInterface ? (MyOffersTabFeedProviderInterface) feedProvider : null;
    }

    public MyOffersTabData getMyOffersTabData() {
        MyOffersTabFeedProviderInterface feedProvider = getMyOffersTabFeedProvider();
        return feedProvider == null ? null : feedProvider.getMyOffersTabData();
    }

    private List<MyOffersTabOffer> getOffers(MyOffersTabData data) {
        List<MyOffersTabOffer> offers = data instanceof MyOffersTabDataImpl ? ((MyOffersTabDataImpl) data).getMyOffersTabDictionaryList() : null;
        return offers == null ? new ArrayList<>() : offers;
    }

    /**
     * The offers of the My Offers tab, in the order the offers service sent them.
     */
    @SuppressWarnings("unchecked")
    public List<DisplayableItem> getMenuOfferTabDictionaryElements() {
        List<? extends AdapterItem> offers = getOffers(getMyOffersTabData());
        return (List<DisplayableItem>) (List<?>) offers;
    }

    /**
     * The number of offers the user can still claim.
     */
    public int getMyOffersTabAvailableCount() {
        int count = 0;
        for (MyOffersTabOffer offer : getOffers(getMyOffersTabData())) {
            if (offer.getPromotionState() == MyOffersTabPromotionState.UNCLAIMED.getState()) {
                count++;
            }
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    public void addDictionaryAtPosition(MyOffersTabData data, int position, DisplayableItem dictionary) {
        List<MyOffersTabOffer> offers = getOffers(data);
        offers.add(Math.min(position, offers.size()), (MyOffersTabOffer) (Object) dictionary);
    }

    public void addDictionaryAtPosition(ArrayList<DisplayableItem> items, int position, DisplayableItem dictionary) {
        items.add(Math.min(position, items.size()), dictionary);
    }

    /**
     * Brings the shown items in line with the offers now known: the first shown offer that is
     * gone is removed (its index is returned, or -1 when none is), and the offers not shown yet
     * are handed to the listener with their position among the offers and in the list.
     */
    @SuppressWarnings("unchecked")
    public int updateDictionary(List<DisplayableItem> menuItems, MyOffersTabData shownData, OnOfferAddedListener listener) {
        List<MyOffersTabOffer> current = getOffers(getMyOffersTabData());
        List<AdapterItem> shownItems = (List<AdapterItem>) (List<?>) menuItems;
        int removedAt = -1;
        for (int i = 0; i < shownItems.size(); i++) {
            AdapterItem item = shownItems.get(i);
            if (item instanceof MyOffersTabOffer && ((MyOffersTabOffer) item).getMatchingItem(new ArrayList<>(current)) == null) {
                shownItems.remove(i);
                getOffers(shownData).remove(item);
                removedAt = i;
                break;
            }
        }
        int firstOfferIndex = menuItems.size();
        for (int i = 0; i < shownItems.size(); i++) {
            if (shownItems.get(i) instanceof MyOffersTabOffer) {
                firstOfferIndex = i;
                break;
            }
        }
        for (int position = 0; position < current.size(); position++) {
            MyOffersTabOffer offer = current.get(position);
            if (offer.getMatchingItem(shownItems) == null) {
                listener.onComplete(position, (DisplayableItem) (Object) offer, firstOfferIndex + position);
            }
        }
        return removedAt;
    }

    /**
     * Only the offers of My Offers carry actions; every other item is a link.
     */
    public boolean isValidItem(Object item) {
        return item instanceof MyOffersTabOffer;
    }

    /**
     * A cancel asks the user first (true). Any other action goes to the offers service at once
     * (false), and the menu shows its progress overlay until the answer.
     */
    public boolean shouldShowMyOffersCancelDialog(Object item, Bundle bundle) {
        String action = MyOffersTabBundle.getAction(bundle);
        if (MyOffersTabBundle.ACTION_CANCEL.equals(action)) {
            return true;
        }
        MyOffersTabFeedProviderInterface feedProvider = getMyOffersTabFeedProvider();
        if (feedProvider != null && item instanceof MyOffersTabOffer && action != null) {
            feedProvider.sendOfferAction((MyOffersTabOffer) item, action);
        }
        return false;
    }

    // ----------------------------------------------------------------------------------------------
    // Events
    // ----------------------------------------------------------------------------------------------

    @Override
    public void handleIncomingEvents() {
        while (hasUIEvents()) {
            UIEvent uiEvent = getUiEvent();
            UIEventMessageType type = uiEvent.getUIEventType();
            if (type != null) {
                switch (type) {
                    case MEMBERS_DROPDOWN_REMOVAL_REQUEST:
                        new MembersMenuEvent(UIEventMessageType.MEMBERS_MENU_CLOSE);
                        break;
                    case MEMBERS_MENU_TABS_TAB_SELECTED:
                        new MembersMenuEvent(UIEventMessageType.MEMBERS_MENU_TAB_CHANGE);
                        break;
                    case UNREAD_MESSAGES_API:
                        Object count = uiEvent.getDataObject();
                        if (count instanceof Integer) {
                            unreadMessagesCount = (Integer) count;
                        }
                        new MembersMenuEvent(UIEventMessageType.MEMBERS_MENU_UPDATE_MESSAGE_COUNT);
                        break;
                    case MYOFFERS_TAB_FREESPINS_ADAPTER_TEXTVIEW_ALLCLICKED:
                        // An offer's page (its games, its terms) opens in the in-app browser.
                        if (uiEvent.getDataObject() instanceof String) {
                            UIEventMessage_InAppBrowserUrl.Companion.invoke((String) uiEvent.getDataObject());
                        }
                        break;
                    case MYOFFERS_TAB_FREESPINS_ADAPTER_CHEVRON_BUTTON_CLICKED:
                    case MYOFFERS_TAB_FREESPINS_ADAPTER_ELIGIBLE_GAMEPOD_CLICKED:
                        // The offer's game starts; the menu closes first.
                        if (uiEvent.getDataObject() instanceof String) {
                            playGame((String) uiEvent.getDataObject());
                        }
                        break;
                    case CLAIM_ACTION_FROM_MY_OFFERS_TAB:
                    case MY_OFFERS_TAB_CANCEL_ACTION_DATA_FEED_UPDATED:
                        // The offers are asked for again; the tab is rebuilt when they come back.
                        setProgressBarStatus(false);
                        fetchData();
                        break;
                    default:
                        break;
                }
            }
            handleIncomingEvents(uiEvent);
        }
    }

    private void playGame(String gameToken) {
        GameDictionary gameDictionary = AppDepComponent.componentDep.getGamesDictionaryProvider() == null ? null
                : AppDepComponent.componentDep.getGamesDictionaryProvider().getGameDictionaryFromToken(gameToken);
        if (gameDictionary != null) {
            new MembersMenuEvent(UIEventMessageType.MEMBERS_MENU_CLOSE);
            Bundle extras = new Bundle();
            extras.putParcelable("GAME_DICTIONARY_KEY", gameDictionary);
            PresentationLayerEvent.Companion.invoke(UIEventMessageType.CASINO_PLAY_GAME, extras);
        }
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Subscribe
    public void onEventMessage(MembersMenuEvent event) {
        if (event.getUIEventType() == UIEventMessageType.MEMBERS_DROPDOWN_REMOVAL_REQUEST) {
            addToUIEventQueue(event);
        }
    }

    @Subscribe
    public void onEventMessage(UIEventNotifier event) {
        addToUIEventQueue(event);
    }

    @Subscribe
    public void onEventMessage(UnreadMessageCountNotifier event) {
        addToUIEventQueue(event);
    }

    @Subscribe
    public void onEventMessage(MyOffersTabEventSender event) {
        addToUIEventQueue(event);
    }

    @Subscribe
    public void onEventMessage(OfferEvent event) {
        addToUIEventQueue(event);
    }
}
