/*
 * Loads an inbox item and its NPS survey, publishes them as LiveData, validates the user's score
 * and comments, and posts the answer. loadData must run first: it sets inboxItem and then the NPS
 * value, and post and onSuccessfulPost read both with !!. Each change to score or comments re-runs
 * validate, and post refuses to send while the latest validation result holds errors. A missing
 * item emits NavigateUp, and each post outcome is published both as submission state and as a
 * one-shot UI event.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldevik.enums.NPSStatus
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.GetNPSUseCase
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.PostNPSUseCase
import com.soldevik.guestapp.features.home.inbox.items.nps.models.NPS
import com.soldevik.guestapp.features.home.inbox.items.nps.validator.NPSValidator
import com.soldevik.guestapp.features.home.inbox.items.nps.validator.ValidationError
import com.soldevik.inbox.analytics.InboxAnalyticsTracker
import com.soldevik.inbox.analytics.InboxEventAction
import com.soldevik.inbox.arch.GetInboxItemAvailability
import com.soldevik.inbox.arch.GetInboxItemUseCase
import com.soldevik.inbox.base.InboxDetailsDateTimeFormatter
import com.soldevik.inbox.models.InboxItem
import com.soldevik.interactor.Failure
import com.soldevik.viewmodel.UIEventBaseViewModel
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

class NPSViewModel @Inject constructor(
  private val getInboxItemUseCase: GetInboxItemUseCase,
  private val getNPSUseCase: GetNPSUseCase,
  internal val postNPSUseCase: PostNPSUseCase,
  private val validator: NPSValidator,
  private val inboxDetailsDateTimeFormatter: InboxDetailsDateTimeFormatter,
  private val inboxAnalyticsTracker: InboxAnalyticsTracker
) : UIEventBaseViewModel<NPSUIEvent>() {
  /**
   * Set by loadData before the NPS value, so it is non-null whenever nps has a value.
   */
  internal var inboxItem: InboxItem? = null

  private val _title: MutableLiveData<String> = MutableLiveData()
  private val _date: MutableLiveData<String> = MutableLiveData()
  private val _nps: MutableLiveData<NPS> = MutableLiveData()
  private val _validationResult = MutableLiveData<List<ValidationError>>()
  private val _submissionResult = MutableLiveData<NPSSubmissionState>()

  /**
   * Every assignment re-runs validate, even one that sets the same value.
   */
  var score: Int? by Delegates.observable<Int?>(null) { _, _, _ -> validate() }
  var comments: String? by Delegates.observable<String?>(null) { _, _, _ -> validate() }

  val title: LiveData<String>
    get() = _title
  val date: LiveData<String>
    get() = _date

  val nps: LiveData<NPS>
    get() = _nps
  val validationResult: LiveData<List<ValidationError>>
    get() = _validationResult
  val submissionStateResult: LiveData<NPSSubmissionState>
    get() = _submissionResult

  fun loadData(inboxItemId: Int) {
    viewModelScope.launch(loggingExceptionHandler) {
      val inboxItemAvailabilityResult = getInboxItemUseCase(
        GetInboxItemUseCase.Params(
          itemId = inboxItemId
        )
      ).getOrThrow()

      // NotFound emits NavigateUp and ends the coroutine before any LiveData is set.
      val inboxItem = when (inboxItemAvailabilityResult) {
        is GetInboxItemAvailability.NotFound -> {
          emitUIEvent(NPSUIEvent.NavigateUp)

          return@launch
        }
        is GetInboxItemAvailability.Found -> inboxItemAvailabilityResult.inboxItem
      }
      this@NPSViewModel.inboxItem = inboxItem

      _title.value = inboxItem.subject
      _date.value = inboxDetailsDateTimeFormatter.formatDateTime(inboxItem)

      val retrievedNPS = getNPSUseCase(
        GetNPSUseCase.Params(
          itemId = inboxItem.itemId
        )
      ).getOrThrow()

      onRetrieveNPS(retrievedNPS)
    }
  }

  /**
   * Validates at once, since score or comments may have been set before the NPS arrived.
   */
  private fun onRetrieveNPS(nps: NPS) {
    _nps.value = nps
    validate()
  }

  fun post() {
    val nps = nps.value ?: return
    // A null result, meaning nothing has been validated yet, does not block the post; only a
    // non-empty error list does.
    if (validationResult.value?.isNotEmpty() == true) return
    inboxAnalyticsTracker.trackInboxDetailsAction(
      action = InboxEventAction.SUBMIT_NPS_TAPPED
    )

    viewModelScope.launch(loggingExceptionHandler) {
      // Sends a copy of the loaded NPS with the current score and comments; the stored nps value
      // stays unchanged.
      val postNPSResult = postNPSUseCase(
        PostNPSUseCase.Params(
          nps = nps.copy(
            score = score,
            comments = comments
          ),
          inboxItem = inboxItem!!
        )
      )

      // Any result that is not a Failure counts as success.
      if (postNPSResult is Failure) {
        onFailedPost()
      } else {
        onSuccessfulPost()
      }
    }
  }

  internal fun onFailedPost() {
    _submissionResult.value = NPSSubmissionState.Failed
    emitUIEvent(NPSUIEvent.PostFailure)
  }

  internal fun onSuccessfulPost() {
    val inboxItem = inboxItem
    // Needs a loaded NPS and a non-null score. For example, with minScoreAllowRedirect 9, a score
    // of 9 gives RequestPromotion and a score of 8 gives Successful.
    _submissionResult.value = nps.value!!.let { nps ->
      // If score is equal or greater than minScoreAllowRedirect
      if (score!! >= nps.minScoreAllowRedirect && inboxItem != null) {
        NPSSubmissionState.RequestPromotion(
          itemId = inboxItem.itemId
        )
      } else {
        NPSSubmissionState.Successful
      }
    }
    emitUIEvent(NPSUIEvent.PostSuccess)
  }

  internal fun validate() {
    val nps: NPS? = nps.value
    // For a PROVIDED survey the previous result is kept and edits are not re-validated; a null NPS
    // is still passed to the validator.
    if (nps?.status != NPSStatus.PROVIDED) {
      _validationResult.value = validator.validate(
        nps = nps,
        score = score,
        comments = comments
      )
    }
  }

}
