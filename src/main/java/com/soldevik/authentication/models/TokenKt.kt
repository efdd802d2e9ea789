/*
 * True only when the cached access token contains a non-whitespace character.
 */
package com.soldevik.authentication.models

internal val Token.hasAccessToken: Boolean
  get() = accessToken.isNotBlank()
