/*
 * Translates the HTTP status and server error list from the self-extension call into a
 * SessionCreationError. map inspects only the first ResponseError and routes it by status to a
 * helper that matches its ApiErrorCode. An empty list, an unhandled status or an unlisted code
 * gives Undefined. Some codes map to dedicated SessionCreationError objects, and others map to
 * ServiceError carrying the raw value of the matching SelfExtensionError.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch

import com.soldevik.enums.ApiErrorCode
import com.soldevik.guestapp.features.selfextension.paymentmethods.models.SelfExtensionError
import com.soldevik.httpclient.ResponseError
import com.soldevik.payments.models.SessionCreationError
import com.soldevik.payments.models.SessionCreationError.AuthorizationError
import com.soldevik.payments.models.SessionCreationError.BalanceCheckTimeOut
import com.soldevik.payments.models.SessionCreationError.InsufficientBalance
import com.soldevik.payments.models.SessionCreationError.PaymentIntentCreationFailed
import com.soldevik.payments.models.SessionCreationError.PaymentIntentCreationTimeout
import com.soldevik.payments.models.SessionCreationError.ReauthenticateAccount
import com.soldevik.payments.models.SessionCreationError.ReservationNotFound
import com.soldevik.payments.models.SessionCreationError.ServiceError
import com.soldevik.payments.models.SessionCreationError.UnableToCheckBalance
import com.soldevik.payments.models.SessionCreationError.Undefined

class SelfExtensionHttpErrorMapperImpl : SelfExtensionHttpErrorMapper {

    /**
     * Examples: (409, [INSUFFICIENT_BALANCE, anything]) gives InsufficientBalance, (409, []) gives
     * Undefined, and (400, [AUTHORIZATION_ERROR]) gives Undefined.
     */
    override fun map(httpCode: Int, errorCodes: List<ResponseError>): SessionCreationError {
        // This guard lets first() below run without throwing on an empty list.
        if (errorCodes.isEmpty()) return Undefined
        // Any errors after the first are ignored.
        val e = errorCodes.first()

        // Codes only count under their own status, so AUTHORIZATION_ERROR sent with 500 gives
        // Undefined.
        return when (httpCode) {
            403 -> map403Error(e)
            404 -> map404Error(e)
            409 -> map409Error(e)
            500 -> map500Error(e)
            else -> Undefined
        }
    }

    private fun map403Error(responseError: ResponseError): SessionCreationError =
        when (responseError.code) {
            ApiErrorCode.AUTHORIZATION_ERROR -> AuthorizationError
            ApiErrorCode.ITEM_LOGIN_REQUIRED -> ReauthenticateAccount
            else -> Undefined
        }

    private fun map404Error(responseError: ResponseError): SessionCreationError =
        when (responseError.code) {
            ApiErrorCode.RESERVATION_NOT_FOUND -> ReservationNotFound
            else -> Undefined
        }

    private fun map409Error(responseError: ResponseError): SessionCreationError =
        when (responseError.code) {
            // The 409 conflicts that lack a dedicated SessionCreationError are told apart by the
            // SelfExtensionError raw value stored as the ServiceError cause.
            ApiErrorCode.PROPERTY_NOT_AVAILABLE -> ServiceError(
                cause = SelfExtensionError.PROPERTY_NOT_AVAILABLE.rawValue
            )

            ApiErrorCode.EXTENSION_NOT_ENABLED -> ServiceError(
                cause = SelfExtensionError.EXTENSION_NOT_ENABLED.rawValue
            )

            ApiErrorCode.MISMATCH_OF_PAYMENT_TOTAL_AMOUNT -> ServiceError(
                cause = SelfExtensionError.MISMATCH_OF_PAYMENT_TOTAL_AMOUNT.rawValue
            )

            // This is the only 409 code that maps to a dedicated SessionCreationError rather than
            // a ServiceError.
            ApiErrorCode.INSUFFICIENT_BALANCE -> InsufficientBalance

            ApiErrorCode.OVERLAPPING_BOOKING_REQUEST -> ServiceError(
                cause = SelfExtensionError.OVERLAPPING_BOOKING_REQUEST.rawValue
            )

            else -> Undefined
        }

    private fun map500Error(responseError: ResponseError): SessionCreationError =
        when (responseError.code) {
            // A booking-request creation timeout goes to ServiceError, while the other listed 500
            // codes each map to a dedicated SessionCreationError.
            ApiErrorCode.BOOKING_REQUEST_CREATION_TIMEOUT -> ServiceError(
                cause = SelfExtensionError.BOOKING_REQUEST_CREATION_TIMEOUT.rawValue
            )

            ApiErrorCode.BALANCE_CHECK_TIMEOUT -> BalanceCheckTimeOut
            ApiErrorCode.UNABLE_TO_CHECK_BALANCE -> UnableToCheckBalance
            ApiErrorCode.PAYMENT_INTENT_CREATION_FAILED -> PaymentIntentCreationFailed
            ApiErrorCode.PAYMENT_INTENT_CREATION_TIMEOUT -> PaymentIntentCreationTimeout
            else -> Undefined
        }
}
