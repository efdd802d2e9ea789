/*
 * Declares the contract that turns an HTTP status code and a response's error list into one
 * CompleteBankTransferError category.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch

import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.models.CompleteBankTransferError
import com.soldevik.httpclient.ResponseError

interface CompleteBankTransferHttpErrorMapper {

    fun map(httpCode: Int, errorCodes: List<ResponseError>): CompleteBankTransferError

}
