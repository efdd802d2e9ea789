/*
 * Drives the photo gallery screen. LoadData fetches the property photos through the use case, maps
 * them to items and puts them into the state. OpenPhoto does not change the state; it only emits a
 * navigation event carrying the tapped index. The screen therefore has to send LoadData before it
 * shows any photos.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.gallery.arch.viewmodel

import com.soldevik.guestapp.features.myplace.propertyphotos.arch.GetPropertyPhotosUseCase
import com.soldevik.guestapp.features.myplace.propertyphotos.gallery.ui.items.PropertyPhotoItemMapper
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class PropertyPhotosViewModel @Inject constructor(
    private val getPropertyPhotosUseCase: GetPropertyPhotosUseCase,
    private val propertyPhotoItemMapper: PropertyPhotoItemMapper,
) : BaseViewModel<PropertyPhotosState, PropertyPhotosIntent, PropertyPhotosUIEvent>() {

    /**
     * The gallery starts empty until LoadData replaces the list.
     */
    override fun initialState(): PropertyPhotosState = PropertyPhotosState(emptyList())

    override suspend fun handleIntent(intent: PropertyPhotosIntent) {
        when (intent) {
            PropertyPhotosIntent.LoadData -> handleLoadData()
            is PropertyPhotosIntent.OpenPhoto -> handleOpenPhoto(intent.index)
        }
    }

    private suspend fun handleLoadData() {
        // Unwraps the result with getOrThrow instead of branching on Failure.
        val photos = getPropertyPhotosUseCase(Unit).getOrThrow()
        val newState = propertyPhotoItemMapper.map(photos)
        // The mapped items replace the whole photoItems list rather than being appended.
        emitState(currentState.copy(newState))
    }

    /**
     * Passes the index through unchanged and does no bounds check against photoItems.
     */
    private fun handleOpenPhoto(index: Int) {
        emitUIEvent(
            uiEvent = PropertyPhotosUIEvent.NavigateToPreviewPhoto(index),
        )
    }
}
