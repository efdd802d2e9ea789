/*
 * Loads the property photos when a LoadData intent arrives, maps them into preview items and
 * publishes them as new state. The state starts with no items; handleIntent routes the intent to
 * handleLoadData, which calls the use case, maps its result and emits a copy of the current state
 * with only the items replaced.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.preview.arch.viewmodel

import com.soldevik.guestapp.features.myplace.propertyphotos.arch.GetPropertyPhotosUseCase
import com.soldevik.guestapp.features.myplace.propertyphotos.preview.ui.items.PreviewPhotoItem
import com.soldevik.guestapp.features.myplace.propertyphotos.preview.ui.items.PropertyPhotosPreviewMapper
import com.soldevik.reservation.models.Photos
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class PropertyPhotosPreviewViewModel @Inject constructor(
    private val getPropertyPhotosUseCase: GetPropertyPhotosUseCase,
    private val propertyPhotosPreviewMapper: PropertyPhotosPreviewMapper,
) : BaseViewModel<PropertyPhotosPreviewState, PropertyPhotosPreviewIntent, Unit>() {

    override fun initialState(): PropertyPhotosPreviewState {
        return PropertyPhotosPreviewState(
            photoItems = emptyList(),
        )
    }

    override suspend fun handleIntent(intent: PropertyPhotosPreviewIntent) {
        when (intent) {
            PropertyPhotosPreviewIntent.LoadData -> handleLoadData()
        }
    }

    private suspend fun handleLoadData() {
        // getOrThrow rethrows a failure from the use case, so in that case no new state is emitted
        // and the items stay as they were.
        val propertyPhotos: Photos = getPropertyPhotosUseCase(Unit).getOrThrow()
        val photoItems: List<PreviewPhotoItem> = propertyPhotosPreviewMapper.map(propertyPhotos)
        emitState(
            currentState.copy(photoItems = photoItems),
        )
    }
}
