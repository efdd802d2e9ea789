/*
 * Contract for turning an HTTP status and server error list into a SubmitMoveInDateError.
 */
package com.soldevik.movein.arch

import com.soldevik.httpclient.ResponseError
import com.soldevik.movein.models.SubmitMoveInDateError

interface SubmitMoveInDateHttpErrorMapper {
  fun map(httpCode: Int, errorCodes: List<ResponseError>): SubmitMoveInDateError
}
