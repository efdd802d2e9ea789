/*
 * Declares a flow use case that streams the SupportChat for the support case id given in Params.
 */
package com.soldevik.support.session.arch

import com.soldevik.interactor.FlowUseCase
import com.soldevik.support.session.models.SupportChat

interface ObserveSupportChatUseCase : FlowUseCase<SupportChat, ObserveSupportChatUseCase.Params> {
    data class Params(val supportCaseId: String)
}
