/*
 * Contract for loading a reservation's extensibility as a Result, keyed by the reservation id.
 */
package com.soldevik.extensibility.arch

import com.soldevik.extensibility.models.Extensibility
import com.soldevik.interactor.ResultUseCase

interface FetchExtensibilityUseCase : ResultUseCase<Extensibility, FetchExtensibilityUseCase.Params> {

    data class Params(val reservationId: String)
}
