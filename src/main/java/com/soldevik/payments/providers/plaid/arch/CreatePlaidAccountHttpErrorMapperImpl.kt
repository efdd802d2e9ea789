/*
 * Maps a failed create-account response to a CreatePlaidAccountError, recognising only a 409 whose
 * first error code is PAYMENT_METHOD_ALREADY_EXISTS as an already-linked account.
 */
package com.soldevik.payments.providers.plaid.arch

import com.soldevik.enums.ApiErrorCode
import com.soldevik.httpclient.ResponseError
import com.soldevik.payments.providers.plaid.models.CreatePlaidAccountError

class CreatePlaidAccountHttpErrorMapperImpl : CreatePlaidAccountHttpErrorMapper {

  override fun map(httpCode: Int, errorCodes: List<ResponseError>): CreatePlaidAccountError {
    if (errorCodes.isEmpty()) return CreatePlaidAccountError.UNKNOWN

    // Only the first error is inspected, so later entries never change the result.
    val errorCode = errorCodes.first().code
    val isAlreadyLinked =
      httpCode == 409 && errorCode == ApiErrorCode.PAYMENT_METHOD_ALREADY_EXISTS

    return when {
      isAlreadyLinked -> CreatePlaidAccountError.ALREADY_LINKED_ACCOUNT
      else -> CreatePlaidAccountError.UNKNOWN
    }
  }
}
