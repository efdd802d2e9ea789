/*
 * Loads an inbox item by id, fetches its rating and exposes rating, editability, validation errors
 * and submission state as LiveData for a screen. Control runs setInboxItem, then get, then
 * onRetrieveRating. Edits to score and comments re-run validation. post sends a copy of the loaded
 * rating with the edited values and reports the outcome through submission state and a UI event.
 * get does nothing until setInboxItem has stored a found item, and post does nothing until a
 * rating is loaded.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldevik.enums.RatingStatus
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.GetRatingUseCase
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.PostRatingUseCase
import com.soldevik.guestapp.features.home.inbox.items.rating.models.Rating
import com.soldevik.guestapp.features.home.inbox.items.rating.validator.RatingValidator
import com.soldevik.guestapp.features.home.inbox.items.rating.validator.ValidationError
import com.soldevik.inbox.analytics.InboxAnalyticsTracker
import com.soldevik.inbox.analytics.InboxEventAction
import com.soldevik.inbox.arch.GetInboxItemAvailability
import com.soldevik.inbox.arch.GetInboxItemUseCase
import com.soldevik.inbox.models.InboxItem
import com.soldevik.interactor.Failure
import com.soldevik.viewmodel.UIEventBaseViewModel
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

class RatingViewModel @Inject constructor(
    private val getInboxItemUseCase: GetInboxItemUseCase,
    private val getRatingUseCase: GetRatingUseCase,
    private val postRatingUseCase: PostRatingUseCase,
    private val validator: RatingValidator,
    private val inboxAnalyticsTracker: InboxAnalyticsTracker
) : UIEventBaseViewModel<RatingUIEvent>() {
    private var inboxItem: InboxItem? = null
    private val _rating = MutableLiveData<Rating>()
    private val _validationResult = MutableLiveData<List<ValidationError>>()
    private val _isEditable = MutableLiveData<Boolean>()
    private val _submissionResult = MutableLiveData<RatingSubmissionState>()
    val rating: LiveData<Rating> = _rating
    val validationResult: LiveData<List<ValidationError>> = _validationResult
    val isEditable: LiveData<Boolean> = _isEditable
    val submissionStateResult: LiveData<RatingSubmissionState> = _submissionResult

    /**
     * Every assignment re-validates, even one that repeats the old value, so validationResult
     * follows each edit.
     */
    var score: Int? by Delegates.observable(null) { _, _, _ -> validate() }

    var comments: String? by Delegates.observable(null) { _, _, _ -> validate() }

    fun setInboxItem(inboxItemId: Int) {
        viewModelScope.launch(loggingExceptionHandler) {
            // getOrThrow sends a failed lookup to loggingExceptionHandler. NotFound leaves
            // inboxItem null, so no rating is ever loaded and post keeps returning early.
            val itemResponse = getInboxItemUseCase(GetInboxItemUseCase.Params(inboxItemId)).getOrThrow()

            when (itemResponse) {
                is GetInboxItemAvailability.Found -> {
                    inboxItem = itemResponse.inboxItem
                    get()
                }
                GetInboxItemAvailability.NotFound -> return@launch
            }
        }
    }

    fun get() {
        // Returns silently until setInboxItem's coroutine has stored a found item; that coroutine
        // then calls it again.
        val inboxItem = inboxItem ?: return

        viewModelScope.launch(loggingExceptionHandler) {
            val ratingResponse = getRatingUseCase(
                GetRatingUseCase.Params(inboxItem.itemId)
            ).getOrThrow()

            onRetrieveRating(ratingResponse)
        }
    }

    private fun onRetrieveRating(ratingResponse: Rating) {
        // Only a PROVIDED status makes the rating read-only; any other status leaves it editable.
        _isEditable.value = ratingResponse.status !in NON_EDITABLE_RATING_STATUSES
        _rating.value = ratingResponse
        // Validation re-runs because the rating it checks against has just changed.
        validate()
    }

    fun post() {
        val rating = rating.value ?: return
        val validationErrors = validationResult.value

        // A null result passes this check as well as an empty list; only a non-empty error list
        // blocks the post.
        if (!validationErrors.isNullOrEmpty()) return

        inboxAnalyticsTracker.trackInboxDetailsAction(InboxEventAction.SUBMIT_RATING_TAPPED)

        // The copy keeps the loaded rating's other fields and takes the edited score and comments.
        val copiedRating = rating.copy(
            score = score,
            comments = comments
        )

        viewModelScope.launch(loggingExceptionHandler) {
            // A rating is only loaded after a found item has been stored, so inboxItem is set by
            // the time post gets past its early returns.
            val ratingParams = PostRatingUseCase.Params(copiedRating, inboxItem!!)

            // Any result that is not a Failure counts as a successful post.
            when (postRatingUseCase(ratingParams)) {
                is Failure -> onFailedPost()
                else -> onSuccessfulPost()
            }
        }
    }

    private fun onFailedPost() {
        _submissionResult.value = RatingSubmissionState.Failed
        emitUIEvent(RatingUIEvent.PostFailure)
    }

    private fun onSuccessfulPost() {
        _isEditable.value = false
        val currentInboxItem = inboxItem
        val currentRating = rating.value!!

        _submissionResult.value = when {
            // With minScoreAllowRedirect 4, a score of 5 gives RequestPromotion(itemId), while a
            // score of 3 gives Successful.
            score!! >= currentRating.minScoreAllowRedirect && currentInboxItem != null -> {
                RatingSubmissionState.RequestPromotion(currentInboxItem.itemId)
            }
            else -> RatingSubmissionState.Successful
        }

        emitUIEvent(RatingUIEvent.PostSuccess)
    }

    private fun validate() {
        // Before a rating loads, _rating.value is null and is passed to the validator as is.
        _validationResult.value = validator.validate(_rating.value, score, comments)
    }

    companion object {
        private val NON_EDITABLE_RATING_STATUSES = listOf(RatingStatus.PROVIDED)
    }
}
