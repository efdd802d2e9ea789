/*
 * Streams the current reservation's support chats, each paired with its latest message. A one-shot
 * flow looks up the reservation id and then switches to the local repo's chat stream for that id.
 * Each list the repo emits is mapped to SupportChat, cleared of undefined-status and cleaning
 * chats, and paired with last messages. A new list goes out each time the repo emits, not when
 * only messages change.
 */
package com.soldevik.support.chatlist.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.cases.models.SupportCaseStatus
import com.soldevik.support.session.arch.ObserveSupportChatMessagesUseCase
import com.soldevik.support.session.models.SupportChat
import com.soldevik.support.session.models.SupportChatMapper
import com.soldevik.support.session.models.SupportChatMessage
import com.soldevik.support.session.models.SupportChatType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class ObserveSupportChatsUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val observeSupportChatMessagesUseCase: ObserveSupportChatMessagesUseCase,
    private val supportChatLocalRepo: SupportChatLocalRepo,
    private val supportChatMapper: SupportChatMapper
) : BaseFlowUseCase<List<Pair<SupportChat, SupportChatMessage>>, Unit>(),
    ObserveSupportChatsUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override fun doWork(
        params: Unit
    ): Flow<List<Pair<SupportChat, SupportChatMessage>>> {
        // getOrThrow makes a failed reservation lookup fail the whole flow; on success exactly one
        // id is emitted, so flatMapLatest subscribes to the repo only once.
        val reservationId = flow {
            val reservation = getReservationUseCase(Unit).getOrThrow()

            emit(reservation.id)
        }

        return reservationId
            .flatMapLatest { supportChatLocalRepo.observeChatsByReservationId(it) }
            .map { it.map(supportChatMapper::toSupportChat) }
            .filterOutUndefined()
            .filterOutCleaningRequest()
            .map { chats ->
                // Chats without any message are left out.
                buildList {
                    // Lookups run one after another in the repo's order, so the output keeps that
                    // order.
                    chats.forEach { chat ->
                        getLastMessage(chat.supportCaseId)?.let { add(chat to it) }
                    }
                }
            }
    }

    /**
     * Reads only the first snapshot of the message stream and takes the first component of its
     * last pair; null when the case has no messages yet.
     */
    private suspend fun getLastMessage(
        supportCaseId: String
    ): SupportChatMessage? = observeSupportChatMessagesUseCase.produce(
        params = ObserveSupportChatMessagesUseCase.Params(
            supportCaseId = supportCaseId
        )
    ).first().lastOrNull()?.first

    /**
     * The when has to cover every status, so a new SupportCaseStatus value will not compile until
     * it is placed in one branch.
     */
    private fun Flow<List<SupportChat>>.filterOutUndefined(): Flow<List<SupportChat>> {
        return map {  chats ->
            chats.filter { chat ->
                when (chat.supportCaseStatus) {
                    SupportCaseStatus.ACTIVE,
                    SupportCaseStatus.ARCHIVED,
                    SupportCaseStatus.PENDING -> true
                    SupportCaseStatus.UNDEFINED,
                    null -> false
                }
            }
        }
    }

    private fun Flow<List<SupportChat>>.filterOutCleaningRequest(): Flow<List<SupportChat>> {
        return map { chats ->
            chats.filter { chat -> chat.supportChatType != SupportChatType.CLEANING }
        }
    }
}
