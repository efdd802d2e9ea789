/*
 * Declares a no-result use case whose sealed Params choose what to fetch: all chats, chats with
 * updates, one chat by reservation and support case id, or one by ticket id.
 */
package com.soldevik.support.arch

import com.soldevik.interactor.NoResultUseCase

interface FetchSupportChatDetailsUseCase : NoResultUseCase<FetchSupportChatDetailsUseCase.Params> {

    sealed class Params {

        data object FetchAllChats : Params()

        data object FetchChatsWithUpdates : Params()

        data class FetchChatBySupportCaseId(
            val reservationId: String,
            val supportCaseId: String
        ) : Params()

        data class FetchChatByTicketId(
            val ticketId: String
        ) : Params()
    }
}
