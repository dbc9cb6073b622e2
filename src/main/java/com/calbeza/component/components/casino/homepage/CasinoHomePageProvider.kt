/*
 * Queues event-bus messages about categories, sorting, view type, screens and UI events, then
 * applies them in handleIncomingEvents to update the selected categories, sort item and view type.
 * Each applied change is announced by posting a CasinoHomePageUpdate through
 * CasinoHomePageEventMessage. The grid and view-pager lists are rebuilt on each request from the
 * content provider's full game list, filtered by the selected categories and ordered by the
 * selected sort item. getGridDataSet records where the games sit in its list, so
 * getGamesIndexRange reflects the most recent grid build.
 */
package com.calbeza.component.components.casino.homepage

import com.calbeza.component.AppDepComponent
import com.calbeza.component.StringIds
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.casino.categories.CasinoCategoryEventMessage
import com.calbeza.component.components.casino.gamespage.GamesPageSpacerItem
import com.calbeza.component.components.casino.prefs.CasinoSortListItem
import com.calbeza.component.components.casino.prefs.GamesViewType
import com.calbeza.component.components.casino.prefs.GamesViewTypeEvent
import com.calbeza.component.components.casino.prefs.SortListEvent
import com.calbeza.component.components.casino.prefs.SortListIdentifier
import com.calbeza.component.components.categories.CategoriesEventMessage
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.orchestrator.providers.BaseEventProvider as BaseProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UiEvent
import app.gameinfo.GameInfoPopupProvider
import app.ui.binding.CasinoHomePageContainerBinding
import navbar.TopNavBarSpacerItem
import footer.FooterItem
import footer.FooterProvider
import events.ScreenEventMessage
import org.greenrobot.eventbus.Subscribe

internal class CasinoHomePageProvider : BaseProvider(), CasinoHomePageProviderInterface {

  companion object {
    val SORT_DEFAULT = CasinoSortListItem(
        StringIds.sort_by_default_option,
        SortListIdentifier.Default)
  }

  /**
   * Kotlin runs initializers in textual order, so register() executes before the properties
   * declared below are initialized.
   */
  init {
    register()
  }

  private val allCategories: ArrayList<Int> = arrayListOf()
  /**
   * An empty selection is always refilled with every known category, so an empty drawer choice
   * means "show everything".
   */
  private var selectedCategories: ArrayList<Int> = arrayListOf()

  /**
   * Half-open bounds of the games within the last Small grid list; for example, with 10 games the
   * spacer is at 0, start is 1 and end is 11.
   */
  private var gamesIndexStart = 0
  private var gamesIndexEnd = 0

  /**
   * One shared spacer instance backs topNavBarHeight, so every grid list built later carries the
   * current height.
   */
  private val topNavBarSpacerDisplayableItem: TopNavBarSpacerItem = TopNavBarSpacerItem(0)

  override var selectedGamesViewType: GamesViewType = GamesViewType.Small

  override var selectedSortListItem: CasinoSortListItem = SORT_DEFAULT

  private val gameInfoPopupProvider = AppDepComponent.componentDep.gameInfoPopupProvider

  /**
   * Subscribers only enqueue; the state changes happen later in handleIncomingEvents.
   */
  @Subscribe
  fun onEventMessage(eventMessage: CasinoCategoryEventMessage<*>) {
    addToUIEventQueue(eventMessage)
  }

  override fun updateTopNavBarHeight(binding: CasinoHomePageContainerBinding){
    // The spacer height is the sum of both bar containers, and the event fires only when that sum
    // changes, so repeated layouts with the same size send nothing.
    val totalHeight = binding.navBarUpperContainer.height + binding.navBarUpperPreferencesContainer.height

    if(this.topNavBarHeight != totalHeight){
      this.topNavBarHeight = totalHeight
      sendUiEvent(CasinoHomePageUpdate.Event.UPDATE_NAV_BAR_HEIGHT)
    }
  }

  @Subscribe
  fun onEventMessage(eventMessage: SortListEvent<*>) {
    addToUIEventQueue(eventMessage)
  }

  @Subscribe
  fun onEventMessage(eventMessage: GamesViewTypeEvent<*>) {
    addToUIEventQueue(eventMessage)
  }

  @Subscribe
  fun onEventMessage(eventMessage: CategoriesEventMessage<*>) {
    addToUIEventQueue(eventMessage)
  }

  @Subscribe
  fun onEventMessage(eventMessage: UiEvent<*>) {
    addToUIEventQueue(eventMessage)
  }

  @Subscribe
  fun onEventMessage(event: ScreenEventMessage) {
    addToUIEventQueue(event)
  }

  private fun getUnfilteredUnsortedList(): List<GameDictionary> {
    return AppDepComponent.componentDep.contentProviderInterface.gamesAllData
  }

  private fun updateCategoryGames() {
    allCategories.clear()
    // A category with a null id is recorded as 0.
    allCategories.addAll(AppDepComponent.componentDep.contentProviderInterface.gameCategoryDictionaryElements.map { it.id ?: 0 })
    // The selection is seeded only when empty, so a drawer choice survives later content
    // refreshes.
    if (selectedCategories.isEmpty())
      selectedCategories.addAll(allCategories)

    sendUiEvent(CasinoHomePageUpdate.Event.NOTIFY_DATASET_CHANGED)
  }

  private fun sendUiEvent(event: CasinoHomePageUpdate.Event) {
    CasinoHomePageEventMessage.invoke(CasinoHomePageUpdate(event))
  }

  override fun onBottomSheetStateChanged() {
    gameInfoPopupProvider?.dismiss()
  }

  // CasinoHomePageProviderInterface
  override var topNavBarHeight: Int
    get() = topNavBarSpacerDisplayableItem.height
    set(height) {
      topNavBarSpacerDisplayableItem.height = height
    }

  override fun isShutdownRequired() = false

  override fun getAnalyticsTag(): String = AnalyticsTags.Screens.GAMES.tag

  override fun getGamesList(): List<GameDictionary> {
    val unfiltered = getUnfilteredUnsortedList()
    // Until a category update or drawer change has filled selectedCategories, this filter yields
    // an empty list.
    val filtered = unfiltered.filter { selectedCategories.contains(it.categoryId) }

    val comparator: Comparator<GameDictionary>?

    when (selectedSortListItem.identifier) {
      SortListIdentifier.AZ -> {
        comparator =
            if (selectedSortListItem.direction == "DESC")
              GameNameDescComparator()
            else
              GameNameAscComparator()
      }
      SortListIdentifier.New -> {
        comparator = NewGamesFirstComparator()
      }
      SortListIdentifier.Recent -> {
        // Games not recently played come first, followed by the recently played ones in history order
        val recentGames = AppDepComponent.componentDep.contentProviderInterface.recentlyPlayedGamesList
        // If two games share a token, the later one wins the map entry.
        val gameTokenMap = filtered.associateBy { it.gameToken }
        val recent = recentGames.mapNotNull { gameTokenMap[it] }
        // Example: filtered [A, B, C] and recent tokens [C, A, X] give recent [C, A], with X
        // skipped, and a result of [B, C, A].
        val notInRecentlyPlayed = filtered.filter { it !in recent }
        return notInRecentlyPlayed + recent
      }
      SortListIdentifier.Default,
      SortListIdentifier.Recommended -> {
        // A null comparator keeps the provider's order.
        comparator = null
      }
    }

    // sortedWith is stable, so games that compare equal keep their provider order.
    return comparator?.let {  filtered.sortedWith(it) } ?: filtered
  }

  override val getGamesIndexRange: IntRange
    get() = gamesIndexStart until gamesIndexEnd

  override fun getGridDataSet(): List<AdapterItem> {
    val items = mutableListOf<AdapterItem>()

    // Views other than Small get only a page spacer and no games, and the index bounds keep their
    // previous values.
    when (selectedGamesViewType) {
      GamesViewType.Small -> {
        items.add(topNavBarSpacerDisplayableItem)
        gamesIndexStart = items.size
        items.addAll(getGamesList())
        gamesIndexEnd = items.size
      }
      else -> {
        items.add(GamesPageSpacerItem())
      }
    }

    // The footer is added only when both the footer provider and its native footer are non-null.
    AppDepComponent.componentDep.footerProvider?.getNativeFooter()?.let {
      items.add(FooterItem(it, AppDepComponent.componentDep.footerProvider?.getHelpLinksDictionaryElements(), getAnalyticsTag()))
    }

    return items
  }

  override fun getViewPagerGamesDataSet(): List<AdapterItem> {
    val items = mutableListOf<AdapterItem>()
    items.addAll(getGamesList())
    return items
  }

  override fun handleIncomingEvents() {
    // Drains the whole queue; every event, handled here or not, is then passed to the base
    // handler.
    while (hasUIEvents()) {
      val uiEvent = getUiEvent()
      when (uiEvent.getUIEventType()) {
        UIEventMessageType.CATEGORY_GAMES_UPDATED,
        UIEventMessageType.CORE_CONTENT_UPDATED,
        UIEventMessageType.GAMES_ALL_DATA_UPDATED -> {
          updateCategoryGames()
        }
        UIEventMessageType.CATEGORY_DRAWER_SELECTIONS_CHANGED -> {
          // The cast expects this event type to arrive only as a CasinoCategoryEventMessage; any
          // other class throws ClassCastException.
          val event = uiEvent as CasinoCategoryEventMessage<*>
          selectedCategories.clear()
          selectedCategories.addAll(event.categoryIdList)
          if (selectedCategories.isEmpty()) {
            selectedCategories.addAll(allCategories)
          }
          sendUiEvent(CasinoHomePageUpdate.Event.UPDATED_SELECTED_CATEGORIES)
        }
        UIEventMessageType.UPDATED_SELECTED_SORT_OPTION -> {
          (uiEvent as SortListEvent<*>).sortListItem?.let {
            selectedSortListItem = it
            sendUiEvent(CasinoHomePageUpdate.Event.HIDE_DISPLAY_SORT_MENU)
            sendUiEvent(CasinoHomePageUpdate.Event.UPDATED_SELECTED_SORT_OPTION)
            sendUiEvent(CasinoHomePageUpdate.Event.NOTIFY_DATASET_CHANGED)
          }
        }
        UIEventMessageType.UPDATED_SELECTED_GAMES_VIEW_TYPE -> {
          selectedGamesViewType = (uiEvent as GamesViewTypeEvent<*>).type
          sendUiEvent(CasinoHomePageUpdate.Event.UPDATED_SELECTED_GAMES_VIEW_TYPE)
        }
        else -> {}
      }
      super.handleIncomingEvents(uiEvent)
    }
  }

  class GameNameAscComparator : Comparator<GameDictionary> {
    override fun compare(game1: GameDictionary, game2: GameDictionary): Int {
      // compareValues orders null names before non-null ones.
      return compareValues(game1.gameName, game2.gameName)
    }
  }

  class GameNameDescComparator : Comparator<GameDictionary> {
    override fun compare(game1: GameDictionary, game2: GameDictionary): Int {
      return compareValues(game2.gameName, game1.gameName)
    }
  }

  class NewGamesFirstComparator : Comparator<GameDictionary> {
    override fun compare(game1: GameDictionary, game2: GameDictionary): Int {
      // The arguments are swapped, so true sorts before false; for example, [old, new] becomes
      // [new, old].
      return compareValues(game2.isNew, game1.isNew)
    }
  }
}
