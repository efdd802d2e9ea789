/*
 * Starts the support session for a user: it initializes the provider with the user code, then
 * fetches chat details either in full or incrementally, depending on a cached flag.
 */
package com.soldevik.guestapp.features.zendesk

import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.support.arch.FetchSupportChatDetailsUseCase
import com.soldevik.support.arch.SupportProvider
import javax.inject.Inject

class ZendeskSupportService @Inject constructor(
    private val provider: SupportProvider,
    private val cache: Cache,
    private val fetchSupportChatDetailsUseCase: FetchSupportChatDetailsUseCase
) : SupportService {

    override suspend fun start(userCode: String) {
        provider.initialize(userCode)

        // All chats are fetched until the migration flag is set; afterwards only chats with updates.
        val params = if (cache.get(Key.ChatFlowMigrated, false)) {
            FetchSupportChatDetailsUseCase.Params.FetchChatsWithUpdates
        } else {
            FetchSupportChatDetailsUseCase.Params.FetchAllChats
        }

        fetchSupportChatDetailsUseCase.invoke(params)
        // Set only after invoke returns, so a throw leaves the flag false and the next start
        // fetches all chats again.
        cache.add(Key.ChatFlowMigrated, true)
    }
}
