/*
 * Turns a LoadData intent into screen state. It asks GetPropertyDetailUseCase for the requested
 * DetailType, then emits the detail's title and markdown notes. Until then the state holds an
 * empty title and description.
 */
package com.soldevik.guestapp.features.myplace.propertyinfo.details.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.DetailType
import com.soldevik.guestapp.features.myplace.propertyinfo.details.arch.GetPropertyDetailUseCase
import com.soldevik.guestapp.features.myplace.propertyinfo.models.resources
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class PropertyDetailsViewModel @Inject constructor(
    private val getPropertyDetailUseCase: GetPropertyDetailUseCase
) : BaseViewModel<PropertyDetailsState, PropertyDetailsIntent, Unit>() {

    /**
     * Placeholder shown before LoadData is handled, with both fields empty.
     */
    override fun initialState(): PropertyDetailsState =
        PropertyDetailsState(
            title = TextResource.fromText(""),
            description = ""
        )

    /**
     * The when covers LoadData, the sole PropertyDetailsIntent subclass.
     */
    override suspend fun handleIntent(intent: PropertyDetailsIntent) {
        when (intent) {
            is PropertyDetailsIntent.LoadData -> handleLoadData(intent.type)
        }
    }

    private suspend fun handleLoadData(detailType: DetailType) {
        val params = GetPropertyDetailUseCase.Params(detailType = detailType)
        val propertyDetail = getPropertyDetailUseCase(params).getOrThrow()
        // copy keeps any other field of currentState; a null notesToGuest leaves the description
        // as an empty string.
        emitState(
            currentState.copy(
                title = propertyDetail.resources.title,
                description = propertyDetail.notesToGuest?.markdown.orEmpty()
            )
        )
    }
}
