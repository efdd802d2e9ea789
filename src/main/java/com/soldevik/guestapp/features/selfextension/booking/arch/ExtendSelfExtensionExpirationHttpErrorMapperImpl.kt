/*
 * Maps a failed extend-expiration response to a domain error. Only a 409 whose first error code is
 * the expiration-limit code yields a specific value. Every other case becomes UNKNOWN.
 */
package com.soldevik.guestapp.features.selfextension.booking.arch

import com.soldevik.enums.ApiErrorCode
import com.soldevik.guestapp.features.selfextension.error.models.ExtendSelfExtensionExpirationError
import com.soldevik.httpclient.ResponseError

class ExtendSelfExtensionExpirationHttpErrorMapperImpl : ExtendSelfExtensionExpirationHttpErrorMapper {

    override fun map(
        httpCode: Int,
        errorCodes: List<ResponseError>
    ): ExtendSelfExtensionExpirationError {
        // An empty list means UNKNOWN, whatever the status code.
        if (errorCodes.isEmpty()) {
            return ExtendSelfExtensionExpirationError.UNKNOWN
        }

        // Only the first error is inspected. For example, a 409 with [OTHER, LIMIT_REACHED] gives
        // UNKNOWN.
        val errorCode = errorCodes.first()

        // 409 Conflict
        return if (httpCode == 409) {
            map409Error(errorCode)
        } else {
            ExtendSelfExtensionExpirationError.UNKNOWN
        }
    }

    private fun map409Error(errorCode: ResponseError): ExtendSelfExtensionExpirationError {
        return when (errorCode.code) {
            ApiErrorCode.BOOKING_REQUEST_EXTEND_EXPIRATION_LIMIT_REACHED -> ExtendSelfExtensionExpirationError.BOOKING_REQUEST_EXTEND_EXPIRATION_LIMIT_REACHED
            else -> ExtendSelfExtensionExpirationError.UNKNOWN
        }
    }
}
