/*
 * Turns cached navigation arguments into the rows of the session list. A LoadData intent reads the
 * arguments under one cache key, formats each session date with a shared price and publishes the
 * rows as state, or emits NavigateBack if nothing is cached; onCleared removes that same key.
 */
package com.soldevik.support.cleaning.schedulecleaning.sessionlist.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.navigation.cache.NavigationCache
import com.soldevik.priceformatter.DetailedFormattedPriceMapper
import com.soldevik.support.cleaning.schedulecleaning.sessionlist.ui.items.SessionListItem
import com.soldevik.support.cleaning.schedulecleaning.sessionlist.ui.navigation.SessionListNavArgs
import com.soldevik.viewmodel.BaseViewModel

import javax.inject.Inject

class SessionListViewModel @Inject constructor(
  private val navigationCache: NavigationCache,
  private val dateFormatter: DateFormatter,
  private val detailedFormattedPriceMapper: DetailedFormattedPriceMapper
) : BaseViewModel<SessionListState, SessionListIntent, SessionListUIEvent>() {

  /**
   * No rows until LoadData fills them.
   */
  override fun initialState(): SessionListState {
    return SessionListState(emptyList())
  }

  override suspend fun handleIntent(intent: SessionListIntent) {
    when (intent) {
      LoadData -> handleLoadData()
    }
  }

  private suspend fun handleLoadData() {
    val navArgs = navigationCache
      .get(
        key = "session_list_nav_key",
        kClass = SessionListNavArgs::class
      )

    // Without navigation arguments there is nothing to show
    if (navArgs == null) {
      emitPersistedUIEvent(NavigateBack)
      // Returns before the state update, so the rows stay as they were.
      return
    }

    // One row per date, in list order, each with the same amount and currency; an empty list gives
    // an empty screen.
    val items = navArgs.instances
      .map { instanceDate ->
        val formattedDate = dateFormatter.formatDate(
          instanceDate,
          DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR
        )

        val formattedPrice = detailedFormattedPriceMapper.map(
          amount = navArgs.instanceAmount,
          currency = navArgs.currencySymbol
        )

        SessionListItem.SessionInstance(
          TextResource.fromText(formattedDate),
          formattedPrice
        )
      }

    emitStateSafe { state ->
      state.copy(items = items)
    }
  }

  override fun onCleared() {
    super.onCleared()
    // Same key that handleLoadData reads, so the cached arguments do not outlive this view model.
    navigationCache.clear(key = "session_list_nav_key")
  }
}
