/*
 * Decides whether to show an in-app review based on a cached app-open counter. processIntent emits
 * into a StateFlow that init collects in viewModelScope. Each RequestReview reads the counter.
 * Only on a multiple of five does it start the review and store the count plus one.
 */
package com.soldevik.inappreview.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.inappreview.InAppReviewManager
import com.soldevik.viewmodel.UIEventBaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ReviewViewModel(
    private val inAppReviewManager: InAppReviewManager,
    private val cache: Cache
) : UIEventBaseViewModel<Unit>() {

    /**
     * StateFlow drops an intent equal to the current one, so a second RequestReview in a row is
     * not handled.
     */
    private val intents = MutableStateFlow<ReviewIntent>(ReviewIntent.None)

    init {
        this.intents
            .asStateFlow()
            .onEach { intent ->
                when (intent) {
                    ReviewIntent.RequestReview -> handleRequestReview()
                    ReviewIntent.None -> Unit
                }
            }
            .catch { onException(it) }
            .launchIn(this.viewModelScope)
    }

    fun processIntent(reviewIntent: ReviewIntent) {
        this.viewModelScope.launch(loggingExceptionHandler) {
            this@ReviewViewModel.intents.emit(reviewIntent)
        }
    }

    private suspend fun handleRequestReview() {
        // Get the value from the cache and start the review every 5 times
        val value = cache.get<Int>(Key.AppOpenedCounter, 1)
        // A missing value defaults to 1, giving 1 % 5 = 1 and no review; a stored 10 starts it and
        // writes 11.
        if (value % 5 == 0) {
            inAppReviewManager.startReview()
            cache.add(Key.AppOpenedCounter, value + 1)
        }
    }
}
