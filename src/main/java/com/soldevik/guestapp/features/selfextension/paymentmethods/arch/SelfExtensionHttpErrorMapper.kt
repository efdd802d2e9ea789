/*
 * Contract for turning an HTTP status and error list into a SessionCreationError.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch

import com.soldevik.httpclient.ResponseError
import com.soldevik.payments.models.SessionCreationError

interface SelfExtensionHttpErrorMapper {
    fun map(
        httpCode: Int,
        errorCodes: List<ResponseError>
    ): SessionCreationError
}
