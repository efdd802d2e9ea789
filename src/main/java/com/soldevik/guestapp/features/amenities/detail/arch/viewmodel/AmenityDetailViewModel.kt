/*
 * Loads one amenity's details and exposes them as AmenityDetailState. A LoadData intent records a
 * page view. It then fetches the details through the use case in viewModelScope, picks a mapper
 * through the factory, and maps it to items. It emits the title and items over the empty initial
 * state. Any failure in that coroutine goes to onException and closes the screen.
 */
package com.soldevik.guestapp.features.amenities.detail.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.amenities.arch.GetAmenityDetailsUseCase
import com.soldevik.guestapp.features.amenities.ui.AmenityDetailItemFactory
import com.soldevik.myplace.analytics.MyPlaceAnalyticsTracker
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class AmenityDetailViewModel @Inject constructor(
    private val getAmenityDetailsUseCase: GetAmenityDetailsUseCase,
    private val amenityDetailItemFactory: AmenityDetailItemFactory,
    private val myPlaceAnalyticsTracker: MyPlaceAnalyticsTracker,
) : BaseViewModel<AmenityDetailState, AmenityDetailIntent, AmenityDetailUIEvent>() {

    override fun initialState(): AmenityDetailState =
        AmenityDetailState(
            title = "",
            items = emptyList(),
        )

    override suspend fun handleIntent(intent: AmenityDetailIntent) {
        when (intent) {
            is AmenityDetailIntent.LoadData -> handleLoadData(intent.amenityType)
        }
    }

    private fun handleLoadData(amenityType: String) {
        // The page view is tracked before loading starts, so it is counted even when the load
        // later fails.
        myPlaceAnalyticsTracker.trackAmenityPageView(amenityType)

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            onException(throwable)
            emitUIEvent(AmenityDetailUIEvent.CloseScreen)
        }

        // getOrThrow turns a failed result into an exception, which ends this coroutine and
        // reaches exceptionHandler.
        viewModelScope.launch(loggingExceptionHandler + exceptionHandler) {
            val result = getAmenityDetailsUseCase(
                GetAmenityDetailsUseCase.Params(amenityType = amenityType)
            ).getOrThrow()

            val items = amenityDetailItemFactory
                .create(result)
                .mapToItems()

            emitState(
                currentState.copy(
                    title = result.amenity.title,
                    items = items
                )
            )
        }
    }
}
