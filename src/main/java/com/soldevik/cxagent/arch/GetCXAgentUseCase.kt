/*
 * A use case that returns a CXAgent and takes no parameters. Its exception builds a default
 * message from the reservation id.
 */
package com.soldevik.cxagent.arch

import com.soldevik.cxagent.models.CXAgent
import com.soldevik.interactor.ResultUseCase

interface GetCXAgentUseCase : ResultUseCase<CXAgent, Unit> {
    data class FailedToGetCXAgentException(
        val reservationId: String,
        override val message: String = "Failed to get CX Agent for reservationId: $reservationId"
    ) : Exception()
}
