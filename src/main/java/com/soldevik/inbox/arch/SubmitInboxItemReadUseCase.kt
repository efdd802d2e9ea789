package com.soldevik.inbox.arch

import com.soldevik.interactor.NoResultUseCase

/**
 * Use to send "mark as read" update for inbox item.
 */
interface SubmitInboxItemReadUseCase : NoResultUseCase<SubmitInboxItemReadUseCase.Params> {
    /**
     * Identifies the single inbox item whose read update is sent.
     */
    data class Params(val itemId: Int)
}
