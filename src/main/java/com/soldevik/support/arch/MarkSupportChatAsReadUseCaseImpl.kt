/*
 * Runs three steps in order: the local read mark, hiding the notification whose id comes from the
 * support case id, and then the remote ticket, which is marked read through
 * MarkZendeskTicketAsReadUseCase. Both local steps happen before either early return, so they
 * stand even when the remote step is skipped.
 */
package com.soldevik.support.arch

import com.soldevik.guestapp.database.supportcase.activeTicketId
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.pushnotification.PushNotificationManager
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.notifications.SupportPushNotificationIdProvider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Marks the chat read locally, hides its push notification and marks its active ticket read. A
 * pending cleaning has no ticket yet.
 */
class MarkSupportChatAsReadUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val supportChatLocalRepo: SupportChatLocalRepo,
    private val pushNotificationManager: PushNotificationManager,
    private val supportPushNotificationIdProvider: SupportPushNotificationIdProvider,
    private val markZendeskTicketAsReadUseCase: MarkZendeskTicketAsReadUseCase
) : BaseNoResultUseCase<MarkSupportChatAsReadUseCase.Params>(), MarkSupportChatAsReadUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: MarkSupportChatAsReadUseCase.Params) {
        supportChatLocalRepo.markSupportChatAsRead(params.supportCaseId)
        pushNotificationManager.hide(supportPushNotificationIdProvider.provide(params.supportCaseId))
        // Returns before any lookup, so a pending cleaning never touches the local chat record
        // beyond the read mark.
        if (params.isPendingCleaning) return

        // A missing chat, or one without an active ticket, ends the use case quietly after the
        // local steps have already run.
        val ticketId = supportChatLocalRepo.findSupportChatBySupportCaseId(params.supportCaseId)
            ?.activeTicketId
            ?: return
        // Delegates to the separate use case, which counts the ticket's comments and marks it read
        // up to that count.
        markZendeskTicketAsReadUseCase(MarkZendeskTicketAsReadUseCase.Params(ticketId))
    }
}
