/*
 * Deletes one support chat message from local storage on the IO dispatcher, but only after
 * checking the actions allowed for that message. The action lookup is unwrapped with getOrThrow,
 * so a failed lookup surfaces as an exception and nothing is deleted. If canDelete is false, it
 * throws DeleteSupportSessionMessageException, whose message names the message id, and storage is
 * left untouched.
 */
package com.soldevik.support.session.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.messageactions.arch.GetMessageActionsUseCase
import kotlinx.coroutines.CoroutineDispatcher

class DeleteSupportSessionMessageUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getMessageActionsUseCase: GetMessageActionsUseCase,
    private val supportChatLocalRepo: SupportChatLocalRepo
) : BaseNoResultUseCase<DeleteSupportSessionMessageUseCase.Params>(),
    DeleteSupportSessionMessageUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: DeleteSupportSessionMessageUseCase.Params) {
        getMessageActionsUseCase(
            params = GetMessageActionsUseCase.Params(
                messageId = params.messageId
            )
        ).getOrThrow().let { messageActions ->
            when {
                !messageActions.canDelete -> {
                    throw """Attempted to delete message with
                |id=${params.messageId},
            """.trimIndent().toException()
                }

                else -> {
                    // Only reached when canDelete is true. The message is removed by its id alone.
                    supportChatLocalRepo.deleteMessage(
                        messageId = params.messageId
                    )
                }
            }
        }
    }

    /**
     * Wraps the text in the use case's own exception type, so callers can tell a refused deletion
     * apart from other errors.
     */
    private fun String.toException(): DeleteSupportSessionMessageUseCase.DeleteSupportSessionMessageException {
        return DeleteSupportSessionMessageUseCase.DeleteSupportSessionMessageException(
            message = this
        )
    }
}
