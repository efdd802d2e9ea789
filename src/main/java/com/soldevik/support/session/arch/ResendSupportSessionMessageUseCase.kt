package com.soldevik.support.session.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.support.session.models.SupportSession

/**
 * Sends a failed session message again and yields the session it leads to.
 */
interface ResendSupportSessionMessageUseCase : ResultUseCase<SupportSession, ResendSupportSessionMessageUseCase.Params> {

    data class Params(val messageId: String)

    class ResendSupportSessionException(override val message: String) : Exception()
}
