/*
 * Declares the no-result use case whose Params name the single ticket to invalidate.
 */
package com.soldevik.support.arch

import com.soldevik.interactor.NoResultUseCase

interface InvalidateZendeskCacheUseCase : NoResultUseCase<InvalidateZendeskCacheUseCase.Params> {

    data class Params(val ticketId: String)
}
