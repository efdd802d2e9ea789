/*
 * Contract for turning an HTTP status code and the response's error list into a single
 * ExtendSelfExtensionExpirationError value.
 */
package com.soldevik.guestapp.features.selfextension.booking.arch

import com.soldevik.guestapp.features.selfextension.error.models.ExtendSelfExtensionExpirationError
import com.soldevik.httpclient.ResponseError

interface ExtendSelfExtensionExpirationHttpErrorMapper {
    fun map(
        httpCode: Int,
        errorCodes: List<ResponseError>
    ): ExtendSelfExtensionExpirationError
}
