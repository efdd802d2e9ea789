/*
 * Reasons a magic-link request can fail, carried by RequestMagicLinkResult.Error.
 */
package com.soldevik.login.arch

enum class RequestMagicLinkErrorType {
  OFFLINE,
  USER_NOT_FOUND,
  RESERVATION_NOT_VALID_YET,
  AUTHENTICATION_ERROR,
  EMAIL_SERVICE_ERROR,
  OTHER,
  EMAIL_INVALID_FORMAT,
  PROPERTY_CODE_INVALID_FORMAT,
  PROPERTY_NOT_FOUND
}
