package com.soldevik.support.session.arch

import com.soldevik.interactor.NoResultUseCase

/**
 * Deletes a failed message from its local support chat.
 */
interface DeleteSupportSessionMessageUseCase : NoResultUseCase<DeleteSupportSessionMessageUseCase.Params> {

    data class Params(val messageId: String)

    class DeleteSupportSessionMessageException(override val message: String) : Exception()
}
