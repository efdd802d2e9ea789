/*
 * Turns prompt intents into side effects. Loading an item tracks a page view, then hides that
 * item's sticky component. Choosing a rating tracks it, then emits a navigation event that carries
 * the chosen index. Subclasses supply both tracking hooks.
 */
package com.soldevik.inbox.prompt.arch.viewmodel

import com.soldevik.stickycomponent.arch.HideStickyComponentUseCase
import com.soldevik.viewmodel.BaseViewModel

internal abstract class InboxPromptViewModel(private val hideStickyComponentUseCase: HideStickyComponentUseCase) : BaseViewModel<Unit, InboxPromptIntent, InboxPromptUIEvent>() {

  /**
   * The state type is Unit, so there is no initial state to build.
   */
  override fun initialState() {

  }

  override suspend fun handleIntent(intent: InboxPromptIntent) {
    when (intent) {
      is InboxPromptIntent.LoadData -> handleLoadData(intent.itemId)
      is InboxPromptIntent.SelectRating -> handleSelectRating(intent.selectedRatingIndex)
    }
  }

  private suspend fun handleLoadData(itemId: Int) {
    trackPageView()
    // The item id from the LoadData intent is passed through unchanged as the use case parameter.
    hideStickyComponentUseCase(HideStickyComponentUseCase.Params(itemId))
  }

  private fun handleSelectRating(selectedRatingIndex: Int) {
    trackRateAction(selectedRatingIndex)
    emitUIEvent(InboxPromptUIEvent.NavigateToRatingScreen(selectedRatingIndex))
  }

  abstract fun trackPageView()

  abstract fun trackRateAction(selectedRatingIndex: Int)
}
