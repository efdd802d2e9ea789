/*
 * Defines the NPS fetch use case contract: it takes an item id and yields an NPS, failing with an
 * exception that carries that id.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch

import com.soldevik.guestapp.features.home.inbox.items.nps.models.NPS
import com.soldevik.interactor.ResultUseCase

interface GetNPSUseCase : ResultUseCase<NPS, GetNPSUseCase.Params> {

    data class Params(val itemId: Int)

    data class FailedToFetchNPSException(val itemId: Int) : Exception("Failed to fetch NPS with id: $itemId")
}
