/*
 * Exception for sign-in failures, with a required message and an optional cause.
 */
package com.soldevik.login.arch

data class SignInException(
  override val message: String,
  override val cause: Throwable? = null
) : Exception()
