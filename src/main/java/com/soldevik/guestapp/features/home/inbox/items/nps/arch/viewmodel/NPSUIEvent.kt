/*
 * One-shot UI events: leave the screen, or report post success or failure.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch.viewmodel

sealed class NPSUIEvent {
  data object NavigateUp : NPSUIEvent()
  data object PostSuccess : NPSUIEvent()
  data object PostFailure : NPSUIEvent()
}
