/*
 * Translates a failed bank-transfer completion response into a CompleteBankTransferError by
 * looking only at the first error entry, and only when the status is 409. Every other combination,
 * including an empty error list, yields UNKNOWN.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch

import com.soldevik.enums.ApiErrorCode
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.models.CompleteBankTransferError
import com.soldevik.httpclient.ResponseError

class CompleteBankTransferHttpErrorMapperImpl : CompleteBankTransferHttpErrorMapper {

    override fun map(httpCode: Int, errorCodes: List<ResponseError>): CompleteBankTransferError {
        return when {
            // Checked before the status, so an empty list gives UNKNOWN even for a 409, and
            // first() below cannot throw.
            errorCodes.isEmpty() -> CompleteBankTransferError.UNKNOWN
            else -> {
                // Later entries are ignored: a 409 carrying [BOOKING_REQUEST_EXPIRED,
                // PROPERTY_NOT_AVAILABLE] maps to BOOKING_REQUEST_EXPIRED.
                val firstResponseError = errorCodes.first()
                when (httpCode) {
                    409 -> firstResponseError.map409Error()
                    else -> CompleteBankTransferError.UNKNOWN
                }
            }
        }
    }

    /**
     * Each of the five listed server codes maps to the category of the same name, and any other
     * code falls back to UNKNOWN.
     */
    private fun ResponseError.map409Error(): CompleteBankTransferError {
        return when (code) {
            ApiErrorCode.OVERLAPPING_BOOKING_REQUEST -> CompleteBankTransferError.OVERLAPPING_BOOKING_REQUEST
            ApiErrorCode.PROPERTY_NOT_AVAILABLE -> CompleteBankTransferError.PROPERTY_NOT_AVAILABLE
            ApiErrorCode.INVALID_BOOKING_REQUEST_TYPE -> CompleteBankTransferError.INVALID_BOOKING_REQUEST_TYPE
            ApiErrorCode.BOOKING_REQUEST_EXPIRED -> CompleteBankTransferError.BOOKING_REQUEST_EXPIRED
            ApiErrorCode.BOOKING_REQUEST_CANCELLED -> CompleteBankTransferError.BOOKING_REQUEST_CANCELLED
            else -> CompleteBankTransferError.UNKNOWN
        }
    }

}
