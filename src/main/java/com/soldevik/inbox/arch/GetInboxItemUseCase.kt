/*
 * Declares a use case that looks up an inbox item's availability by integer id.
 */
package com.soldevik.inbox.arch

import com.soldevik.interactor.ResultUseCase

interface GetInboxItemUseCase :
    ResultUseCase<GetInboxItemAvailability, GetInboxItemUseCase.Params> {
    data class Params(val itemId: Int)
}
