/*
 * Contract for fetching one inbox item by its string id with no result, where failures are
 * reported as FetchInboxItemException.
 */
package com.soldevik.inbox.arch

import com.soldevik.interactor.NoResultUseCase

interface FetchInboxItemUseCase : NoResultUseCase<FetchInboxItemUseCase.Params> {
    data class Params(val inboxItemId: String)

    data class FetchInboxItemException(
        override val message: String,
        override val cause: Throwable? = null
    ) : Exception()
}
