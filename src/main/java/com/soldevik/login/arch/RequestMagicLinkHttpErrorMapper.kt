/*
 * Turns an HTTP status and the server's error list into a RequestMagicLinkErrorType.
 */
package com.soldevik.login.arch

import com.soldevik.httpclient.ResponseError

interface RequestMagicLinkHttpErrorMapper {

  fun map(httpCode: Int, errorCodes: List<ResponseError>): RequestMagicLinkErrorType
}
