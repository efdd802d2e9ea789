/*
 * Wraps the support case id and pending-cleaning flag into use case parameters and invokes the
 * view model's mark-as-read use case with them.
 */
package com.soldevik.support.chat.arch.viewmodel

import com.soldevik.support.arch.MarkSupportChatAsReadUseCase

private suspend fun SupportChatViewModel.markAsRead(supportCaseId: String, isPendingCleaning: Boolean) {
    val params = MarkSupportChatAsReadUseCase.Params(supportCaseId, isPendingCleaning)
    markSupportChatAsReadUseCase(params)
}
