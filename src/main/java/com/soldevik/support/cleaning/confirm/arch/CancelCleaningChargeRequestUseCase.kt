/*
 * Declares the contract for cancelling a cleaning charge request by its id, returning nothing and
 * failing with its own exception type.
 */
package com.soldevik.support.cleaning.confirm.arch

import com.soldevik.interactor.NoResultUseCase

interface CancelCleaningChargeRequestUseCase :
    NoResultUseCase<CancelCleaningChargeRequestUseCase.Params> {
    data class Params(val chargeId: String)

    data class CancelCleaningChargeRequestException(
        override val message: String,
        override val cause: Throwable? = null
    ) : Exception()
}
