/*
 * Declares the no-result use case that marks a support case's chat read, with a flag for pending
 * cleanings.
 */
package com.soldevik.support.arch

import com.soldevik.interactor.NoResultUseCase

interface MarkSupportChatAsReadUseCase : NoResultUseCase<MarkSupportChatAsReadUseCase.Params> {

    data class Params(
        val supportCaseId: String,
        val isPendingCleaning: Boolean
    )
}
