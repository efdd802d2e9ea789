/*
 * Declares the contract that turns an HTTP status code and a response error list into a
 * CreatePlaidAccountError.
 */
package com.soldevik.payments.providers.plaid.arch

import com.soldevik.httpclient.ResponseError
import com.soldevik.payments.providers.plaid.models.CreatePlaidAccountError

interface CreatePlaidAccountHttpErrorMapper {
  fun map(httpCode: Int, errorCodes: List<ResponseError>): CreatePlaidAccountError
}
