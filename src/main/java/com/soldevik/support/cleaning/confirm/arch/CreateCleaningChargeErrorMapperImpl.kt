/*
 * Turns a failed charge-creation response into a SessionCreationError, using its HTTP status and
 * its list of response errors. map picks a translator for statuses 403, 404, 409 and 500. That
 * translator checks the API error code of the first response error against the codes it knows. Any
 * other status, any unknown code or an empty error list gives Undefined.
 */
package com.soldevik.support.cleaning.confirm.arch

import com.soldevik.enums.ApiErrorCode
import com.soldevik.httpclient.ResponseError
import com.soldevik.payments.models.SessionCreationError

internal class CreateCleaningChargeErrorMapperImpl : CreateCleaningChargeErrorMapper {

    override fun map(httpCode: Int, errorCodes: List<ResponseError>): SessionCreationError {
        // The list must be checked here, because first() below would throw on an empty list.
        if (errorCodes.isEmpty()) {
            //TODO: Handle more response error codes
            return SessionCreationError.Undefined
        }
        // Only the first error counts and later entries are ignored; for example, status 409 with
        // INSUFFICIENT_BALANCE first maps to InsufficientBalance.
        val responseError = errorCodes.first()
        return when (httpCode) {
            INTERNAL_SERVER_ERROR_CODE -> responseError.map500Error()
            FORBIDDEN_ERROR_CODE -> responseError.map403Error()
            NOT_FOUND_ERROR_CODE -> responseError.map404Error()
            CONFLICT_ERROR_CODE -> responseError.map409Error()
            else -> SessionCreationError.Undefined
        }
    }

    /**
     * For status 500, balance-check and payment-intent failures each keep their timeout separate
     * from their general failure.
     */
    private fun ResponseError.map500Error(): SessionCreationError {
        return when (this.code) {
            ApiErrorCode.BALANCE_CHECK_TIMEOUT -> SessionCreationError.BalanceCheckTimeOut
            ApiErrorCode.UNABLE_TO_CHECK_BALANCE -> SessionCreationError.UnableToCheckBalance
            ApiErrorCode.PAYMENT_INTENT_CREATION_FAILED -> SessionCreationError.PaymentIntentCreationFailed
            ApiErrorCode.PAYMENT_INTENT_CREATION_TIMEOUT -> SessionCreationError.PaymentIntentCreationTimeout
            else -> SessionCreationError.Undefined
        }
    }

    private fun ResponseError.map409Error(): SessionCreationError {
        return when (this.code) {
            ApiErrorCode.INSUFFICIENT_BALANCE -> SessionCreationError.InsufficientBalance
            else -> SessionCreationError.Undefined
        }
    }

    private fun ResponseError.map404Error(): SessionCreationError {
        return when (this.code) {
            ApiErrorCode.RESERVATION_NOT_FOUND -> SessionCreationError.ReservationNotFound
            else -> SessionCreationError.Undefined
        }
    }

    private fun ResponseError.map403Error(): SessionCreationError {
        return when (this.code) {
            // Under 403, a plain authorization failure and ITEM_LOGIN_REQUIRED map to different
            // errors, so callers can react to each differently.
            ApiErrorCode.AUTHORIZATION_ERROR -> SessionCreationError.AuthorizationError
            ApiErrorCode.ITEM_LOGIN_REQUIRED -> SessionCreationError.ReauthenticateAccount
            else -> SessionCreationError.Undefined
        }
    }

    /**
     * These are the HTTP statuses that map dispatches on, and they are visible only inside this
     * class.
     */
    companion object {
        //TODO: Extract http code error types to sharable interface
        private const val FORBIDDEN_ERROR_CODE = 403
        private const val NOT_FOUND_ERROR_CODE = 404
        private const val CONFLICT_ERROR_CODE = 409
        private const val INTERNAL_SERVER_ERROR_CODE = 500
    }
}
