/*
 * Turns a failed move-in date submission into a SubmitMoveInDateError using the HTTP status and
 * only the first server error. Status 409 and status 503 each have their own table of codes. Any
 * other status, an empty list or an unlisted code gives UNKNOWN.
 */
package com.soldevik.movein.arch

import com.soldevik.enums.ApiErrorCode
import com.soldevik.httpclient.ResponseError
import com.soldevik.movein.models.SubmitMoveInDateError

class SubmitMoveInDateHttpErrorMapperImpl : SubmitMoveInDateHttpErrorMapper {

  override fun map(
    httpCode: Int,
    errorCodes: List<ResponseError>
  ): SubmitMoveInDateError {
    // This check must come before first(), which throws on an empty list.
    if (errorCodes.isEmpty()) return SubmitMoveInDateError.UNKNOWN

    // Any later errors are ignored. For example, status 409 with [INVALID_CHECK_IN_STATUS,
    // SERVICE_UNAVAILABLE] yields INVALID_CHECK_IN_STATUS.
    val e = errorCodes.first()
    return when (httpCode) {
      409 -> map409Error(e)
      503 -> map503Error(e)
      else -> SubmitMoveInDateError.UNKNOWN
    }
  }

  /**
   * Under status 503, only SERVICE_UNAVAILABLE is recognised.
   */
  private fun map503Error(responseError: ResponseError): SubmitMoveInDateError = when (responseError.code) {
    ApiErrorCode.SERVICE_UNAVAILABLE -> SubmitMoveInDateError.SERVICE_UNAVAILABLE
    else -> SubmitMoveInDateError.UNKNOWN
  }

  /**
   * Each listed conflict code maps to the SubmitMoveInDateError value of the same name.
   */
  private fun map409Error(responseError: ResponseError): SubmitMoveInDateError {
    return when (responseError.code) {
      ApiErrorCode.INVALID_CHECK_IN_STATUS -> SubmitMoveInDateError.INVALID_CHECK_IN_STATUS
      ApiErrorCode.INVALID_CHECK_IN_ENTRY_DATE -> SubmitMoveInDateError.INVALID_CHECK_IN_ENTRY_DATE
      ApiErrorCode.INVALID_SELECTED_CHECK_IN_METHOD -> SubmitMoveInDateError.INVALID_SELECTED_CHECK_IN_METHOD
      ApiErrorCode.CHECK_IN_METHODS_NOT_FOUND -> SubmitMoveInDateError.CHECK_IN_METHODS_NOT_FOUND
      ApiErrorCode.CHECK_IN_ENTRY_DATE_UPDATE_NOT_ALLOWED_ON_THE_DAY_OF_CHECK_IN ->
        SubmitMoveInDateError.CHECK_IN_ENTRY_DATE_UPDATE_NOT_ALLOWED_ON_THE_DAY_OF_CHECK_IN
      ApiErrorCode.CHECK_IN_ENTRY_DATE_UPDATE_NOT_ALLOWED_AT_CURRENT_STATE ->
        SubmitMoveInDateError.CHECK_IN_ENTRY_DATE_UPDATE_NOT_ALLOWED_AT_CURRENT_STATE
      else -> SubmitMoveInDateError.UNKNOWN
    }
  }
}
