/*
 * Outcomes of submitting a rating: failure, success, or a promotion request for one item.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch.viewmodel

sealed class RatingSubmissionState {

  data object Failed : RatingSubmissionState()

  data object Successful : RatingSubmissionState()

  data class RequestPromotion(val itemId: Int) : RatingSubmissionState()
}
