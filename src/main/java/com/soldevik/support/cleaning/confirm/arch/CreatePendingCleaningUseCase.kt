/*
 * Declares the contract for turning a charge request id into a SubmittedCleaning. Params carries
 * the optional frequency, the chosen days and services, and a message, which here is required
 * rather than nullable.
 */
package com.soldevik.support.cleaning.confirm.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.support.cleaning.models.CleaningPreviewPeriodicalFrequency
import com.soldevik.support.cleaning.models.CleaningService
import com.soldevik.support.cleaning.models.Day
import com.soldevik.support.cleaning.models.SubmittedCleaning

interface CreatePendingCleaningUseCase : ResultUseCase<SubmittedCleaning, CreatePendingCleaningUseCase.Params> {

    data class Params(
        val chargeRequestId: String,
        val frequency: CleaningPreviewPeriodicalFrequency?,
        val days: List<Day>,
        val services: List<CleaningService>,
        val message: String
    )
}
