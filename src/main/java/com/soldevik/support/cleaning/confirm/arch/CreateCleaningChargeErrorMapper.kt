package com.soldevik.support.cleaning.confirm.arch

import com.soldevik.httpclient.ResponseError
import com.soldevik.payments.models.SessionCreationError

//TODO: Generify SessionCreationError and extract that mapping in this mapper
interface CreateCleaningChargeErrorMapper {
    /**
     * Turns an HTTP status and its error list into a typed SessionCreationError.
     */
    fun map(httpCode: Int, errorCodes: List<ResponseError>): SessionCreationError
}
