package com.soldevik.inbox.prompt.arch.viewmodel

/**
 *  Define all events that can lead to a ui transition change.
 */
internal sealed class InboxPromptUIEvent {

  /**
   * Emitted only after the chosen rating has been tracked.
   */
  data class NavigateToRatingScreen(val selectedRatingIndex: Int) : InboxPromptUIEvent()
}
