/*
 * Use-case contract for requesting a magic link by email, with an optional property code.
 */
package com.soldevik.login.arch

import com.soldevik.interactor.ResultUseCase

interface RequestMagicLinkUseCase : ResultUseCase<RequestMagicLinkResult, RequestMagicLinkUseCase.Params> {

  data class Params(
    val email: String,
    val propertyCode: String? = null
  )
}
