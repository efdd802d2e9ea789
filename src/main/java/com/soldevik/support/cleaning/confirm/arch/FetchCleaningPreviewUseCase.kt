/*
 * Declares the contract for requesting a cleaning preview. Callers supply the schedule, services,
 * period and payment method types in Params and get a CleaningPreview Result. Failures are
 * expressed through FetchCleaningPreviewException.
 */
package com.soldevik.support.cleaning.confirm.arch

import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.interactor.ResultUseCase
import com.soldevik.support.cleaning.models.CleaningPreview
import com.soldevik.support.cleaning.models.CleaningPreviewPeriod
import com.soldevik.support.cleaning.models.CleaningPreviewPeriodicalFrequency
import com.soldevik.support.cleaning.models.CleaningService
import com.soldevik.support.cleaning.models.Day

/**
 * Use case which fetches a cleaning preview
 */
interface FetchCleaningPreviewUseCase :
    ResultUseCase<CleaningPreview, FetchCleaningPreviewUseCase.Params> {

    /**
     * Sealed, so handlers can match exhaustively on its two cases. message is required and cause
     * defaults to null, and both are passed to Exception.
     */
    sealed class FetchCleaningPreviewException(override val message: String, override val cause: Throwable? = null) :
        Exception(message, cause) {

        /**
         * Exception for when we encounter some kind of API-related error
         */
        data class ApiError(val httpErrorCode: Int, override val message: String, override val cause: Throwable? = null) :
            FetchCleaningPreviewException(message, cause)

        /**
         * Exception for unknown errors
         */
        data class UnknownException(override val message: String, override val cause: Throwable? = null) :
            FetchCleaningPreviewException(message, cause)
    }

    /**
     * frequency may be null, while days, services and paymentMethodTypes cannot be null, though
     * they may be empty.
     */
    data class Params(
        val frequency: CleaningPreviewPeriodicalFrequency?,
        val days: List<Day>,
        val services: List<CleaningService>,
        val period: CleaningPreviewPeriod,
        val paymentMethodTypes: List<PaymentMethodType>
    )
}
