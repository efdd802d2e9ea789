/*
 * Backs the action menu for one support chat message. LoadData stores the message id, case id and
 * follow-up flag, then asks GetMessageActionsUseCase whether deletion is allowed and, if so, adds
 * the delete item beside resend. ResendMessage and DeleteMessage read those stored ids, so
 * LoadData must be handled first or their `!!` checks throw. While a follow-up is being created,
 * the lookup is skipped and resend is passed to the screen as an event instead of being sent here.
 * A completed send or delete emits Dismiss.
 */
package com.soldevik.support.messageactions.chat.arch.viewmodel

import com.soldevik.support.arch.SendSupportChatMessageUseCase
import com.soldevik.support.messageactions.arch.GetMessageActionsUseCase
import com.soldevik.support.messageactions.ui.items.DeleteMessageActionItem
import com.soldevik.support.messageactions.ui.items.ResendMessageActionItem
import com.soldevik.support.session.arch.DeleteSupportSessionMessageUseCase
import com.soldevik.support.session.arch.ObserveSupportChatUseCase
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class ChatMessageActionsViewModel @Inject constructor(
    private val getMessageActionsUseCase: GetMessageActionsUseCase,
    private val deleteSupportSessionMessageUseCase: DeleteSupportSessionMessageUseCase,
    private val observeSupportChatUseCase: ObserveSupportChatUseCase,
    private val sendSupportChatMessageUseCase: SendSupportChatMessageUseCase,
) : BaseViewModel<ChatMessageActionsState, ChatMessageActionsIntent, ChatMessageActionsUIEvent>() {

    /**
     * Both ids stay null until handleLoadData sets them.
     */
    private var messageId: String? = null
    private var supportCaseId: String? = null

    /**
     * When true, the message belongs to a follow-up still being created, so nothing is fetched or
     * sent from here.
     */
    private var isInFollowUpCreation: Boolean = false

    override fun initialState(): ChatMessageActionsState {
        // Starts with resend only; delete is added once loading reports canDelete.
        return ChatMessageActionsState(
            items = listOf(
                ResendMessageActionItem
            )
        )
    }

    override suspend fun handleIntent(intent: ChatMessageActionsIntent) {
        when (intent) {
            is LoadData -> handleLoadData(
                isInFollowUpCreation = intent.isInFollowUpCreation,
                messageId = intent.messageId,
                supportCaseId = intent.supportCaseId
            )
            ResendMessage -> handleResendMessage()
            DeleteMessage -> handleDeleteMessage()
        }
    }

    private suspend fun handleLoadData(
        isInFollowUpCreation: Boolean,
        messageId: String,
        supportCaseId: String
    ) {
        this.isInFollowUpCreation = isInFollowUpCreation
        this.supportCaseId = supportCaseId
        this.messageId = messageId

        // The ids are stored before this return, so later intents still find them; the items stay
        // resend-only.
        if (isInFollowUpCreation) {
            return
        }

        // getOrThrow rethrows a failed lookup out of handleIntent, and the state is left
        // unchanged.
        val messageActions = getMessageActionsUseCase(
            GetMessageActionsUseCase.Params(
                messageId = messageId
            )
        ).getOrThrow()

        emitStateSafe { state ->
            if (messageActions.canDelete) {
                state.copy(
                    items = listOf(ResendMessageActionItem, DeleteMessageActionItem)
                )
            } else {
                // Without delete permission the current state is kept as it is.
                state
            }
        }
    }

    private suspend fun handleResendMessage() {
        if (isInFollowUpCreation) {
            emitPersistedUIEvent(ResendFollowUpCreationMessage)
        } else {
            // first() takes one snapshot of the chat for its case id and ticket id, instead of
            // keeping the flow collected.
            val supportCase = observeSupportChatUseCase.produce(
                ObserveSupportChatUseCase.Params(
                    supportCaseId = supportCaseId!!
                )
            ).first()

            // ticketId!! throws if the case has no ticket yet, and then Dismiss is not emitted.
            sendSupportChatMessageUseCase(
                SendSupportChatMessageUseCase.Params.FailedMessage(
                    messageId = messageId!!,
                    supportCaseId = supportCase.supportCaseId,
                    ticketId = supportCase.ticketId!!
                )
            )
            emitPersistedUIEvent(Dismiss)
        }
    }

    private suspend fun handleDeleteMessage() {
        deleteSupportSessionMessageUseCase(
            DeleteSupportSessionMessageUseCase.Params(
                messageId = messageId!!
            )
        )
        // Dismiss follows only once the delete call returns without throwing.
        emitPersistedUIEvent(Dismiss)
    }
}
