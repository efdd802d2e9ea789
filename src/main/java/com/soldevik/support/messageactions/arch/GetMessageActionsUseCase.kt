package com.soldevik.support.messageactions.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.support.messageactions.models.MessageActions

/**
 * Tells which actions a stored support chat message offers.
 */
interface GetMessageActionsUseCase : ResultUseCase<MessageActions, GetMessageActionsUseCase.Params> {

    data class Params(val messageId: String)

    class GetMessageActionsException(override val message: String) : Exception()
}
