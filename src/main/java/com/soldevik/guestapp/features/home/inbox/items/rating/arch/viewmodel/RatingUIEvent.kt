/*
 * One-off UI signals that report whether a rating post succeeded.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch.viewmodel

sealed class RatingUIEvent {

  data object PostSuccess : RatingUIEvent()

  data object PostFailure : RatingUIEvent()
}
