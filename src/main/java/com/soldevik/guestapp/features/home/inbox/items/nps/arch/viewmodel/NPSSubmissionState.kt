/*
 * Possible outcomes of posting an answer; RequestPromotion carries the inbox item id.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch.viewmodel

sealed class NPSSubmissionState {
  data object Successful : NPSSubmissionState()
  data object Failed : NPSSubmissionState()
  data class RequestPromotion(val itemId: Int) : NPSSubmissionState()
}
