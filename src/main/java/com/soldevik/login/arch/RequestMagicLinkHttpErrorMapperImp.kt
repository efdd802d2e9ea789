/*
 * Classifies a failed magic-link request from its status code and only the first server error. An
 * empty error list gives OTHER whatever the status is.
 */
package com.soldevik.login.arch

import com.soldevik.enums.ApiErrorCode
import com.soldevik.httpclient.ResponseError

class RequestMagicLinkHttpErrorMapperImp : RequestMagicLinkHttpErrorMapper {

  override fun map(httpCode: Int, errorCodes: List<ResponseError>): RequestMagicLinkErrorType {
    return errorCodes.takeIf { it.isNotEmpty() }
        ?.first()
        ?.let { e ->
          when (httpCode) {
            // For 401, the first error's code decides the result: RESERVATION_NOT_VALID_YET or
            // AUTHENTICATION_ERROR map to the types of the same name, and any other code maps to
            // OTHER.
            401 -> map401Error(e)
            // A 404 ignores the error's contents.
            404 -> RequestMagicLinkErrorType.USER_NOT_FOUND
            else -> RequestMagicLinkErrorType.OTHER
          }
        }
        ?: RequestMagicLinkErrorType.OTHER
  }

  private fun map401Error(responseError: ResponseError): RequestMagicLinkErrorType {
    return when (responseError.code) {
      ApiErrorCode.RESERVATION_NOT_VALID_YET -> RequestMagicLinkErrorType.RESERVATION_NOT_VALID_YET
      ApiErrorCode.AUTHENTICATION_ERROR -> RequestMagicLinkErrorType.AUTHENTICATION_ERROR
      else -> RequestMagicLinkErrorType.OTHER
    }
  }
}
