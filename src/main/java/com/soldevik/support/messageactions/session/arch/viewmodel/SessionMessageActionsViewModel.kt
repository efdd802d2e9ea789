/*
 * Builds the action items for one support session message and carries out the chosen resend or
 * delete. handleIntent routes each intent. LoadData stores the message id and asks
 * GetMessageActionsUseCase whether deletion is allowed, then adds DeleteMessageActionItem only
 * when it is. DeleteMessage and ResendMessage reuse the stored id, so LoadData must be handled
 * before either of them. Each of those two ends by emitting Dismiss as a persisted UI event.
 */
package com.soldevik.support.messageactions.session.arch.viewmodel

import com.soldevik.support.messageactions.arch.GetMessageActionsUseCase
import com.soldevik.support.messageactions.ui.items.DeleteMessageActionItem
import com.soldevik.support.messageactions.ui.items.MessageActionItem
import com.soldevik.support.messageactions.ui.items.ResendMessageActionItem
import com.soldevik.support.session.arch.DeleteSupportSessionMessageUseCase
import com.soldevik.support.session.arch.ResendSupportSessionMessageUseCase
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class SessionMessageActionsViewModel @Inject constructor(
    private val getMessageActionsUseCase: GetMessageActionsUseCase,
    private val deleteSupportSessionMessageUseCase: DeleteSupportSessionMessageUseCase,
    private val resendSupportSessionMessageUseCase: ResendSupportSessionMessageUseCase,
) : BaseViewModel<
    SessionMessageActionsState,
    SessionMessageActionsIntent,
    SessionMessageActionsUIEvent,
    >() {

    /**
     * Set only by handleLoadData and null until then, so the !! in delete or resend throws if
     * either runs first.
     */
    private var messageId: String? = null

    /**
     * Resend is offered from the start, before any load, and delete is added only after a load
     * allows it.
     */
    override fun initialState() = SessionMessageActionsState(
        items = listOf(ResendMessageActionItem),
    )

    override suspend fun handleIntent(intent: SessionMessageActionsIntent) {
        when (intent) {
            is LoadData -> handleLoadData(
                messageId = intent.messageId,
            )

            DeleteMessage -> handleDeleteMessage()
            ResendMessage -> handleResendMessage()
        }
    }

    private suspend fun handleLoadData(messageId: String) {
        // Stored before the lookup, so the id stays set even if getOrThrow does not return.
        this.messageId = messageId

        val messageActions = getMessageActionsUseCase(
            params = GetMessageActionsUseCase.Params(messageId),
        )
            .getOrThrow()

        // With canDelete true the list becomes resend then delete. Otherwise the current state is
        // kept, so a repeated load never removes a delete item already shown.
        emitStateSafe { currentState ->
            if (messageActions.canDelete) {
                currentState.copy(
                    items = listOf<MessageActionItem>(ResendMessageActionItem, DeleteMessageActionItem)
                )
            } else {
                currentState
            }
        }
    }

    private suspend fun handleDeleteMessage() {
        deleteSupportSessionMessageUseCase(
            params = DeleteSupportSessionMessageUseCase.Params(messageId!!)
        )
        // Dismiss follows the use case call whatever it returns, because its result is not
        // inspected.
        emitPersistedUIEvent(Dismiss)
    }

    private suspend fun handleResendMessage() {
        resendSupportSessionMessageUseCase(
            params = ResendSupportSessionMessageUseCase.Params(
                messageId = messageId!!
            )
        )
        // Same order as delete: the resend call is made first, then Dismiss is emitted regardless
        // of its result.
        emitPersistedUIEvent(Dismiss)
    }
}
