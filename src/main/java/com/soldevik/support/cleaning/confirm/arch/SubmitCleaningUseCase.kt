/*
 * Declares the contract for submitting a cleaning request. Params carry an optional periodical
 * frequency, the days, services, period and an optional message. A success holds a
 * SubmittedCleaning, and failures use a sealed exception hierarchy.
 */
package com.soldevik.support.cleaning.confirm.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.support.cleaning.models.CleaningPreviewPeriod
import com.soldevik.support.cleaning.models.CleaningPreviewPeriodicalFrequency
import com.soldevik.support.cleaning.models.CleaningService
import com.soldevik.support.cleaning.models.Day
import com.soldevik.support.cleaning.models.SubmittedCleaning

interface SubmitCleaningUseCase : ResultUseCase<SubmittedCleaning, SubmitCleaningUseCase.Params> {

    /**
     * A null frequency and a null message are both allowed by the types.
     */
    data class Params(
        val frequency: CleaningPreviewPeriodicalFrequency?,
        val days: List<Day>,
        val services: List<CleaningService>,
        val period: CleaningPreviewPeriod,
        val message: String?,
    )

    /**
     * Because the class is sealed, a when over it can cover UnknownException and ApiError without
     * an else branch. Both subclasses pass message and cause up to Exception.
     */
    sealed class SubmitCleaningUseCaseException(
        override val message: String,
        override val cause: Throwable? = null,
    ) : Exception(message, cause) {
        data class UnknownException(
            override val message: String,
            override val cause: Throwable? = null,
        ) : SubmitCleaningUseCaseException(message, cause)

        /**
         * ApiError adds the HTTP status code next to the message.
         */
        data class ApiError(
            val httpErrorCode: Int,
            override val message: String,
            override val cause: Throwable? = null
        ) : SubmitCleaningUseCaseException(message, cause)
    }
}
