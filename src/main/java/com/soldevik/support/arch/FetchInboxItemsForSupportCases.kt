/*
 * Starts, without awaiting it, an async job in the caller's scope that fetches one reservation's
 * support case inbox items by support case ID; the caller awaits the returned Deferred.
 */
package com.soldevik.support.arch

import com.soldevik.inbox.arch.FetchSupportCaseInboxItemsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun FetchSupportChatDetailsUseCaseImpl.buildFetchInboxItemsForSupportCasesJob(
    scope: CoroutineScope,
    reservationId: String,
    supportCaseIds: List<String>
): Deferred<Unit> = scope.async {
    fetchSupportCaseInboxItemsUseCase(
        FetchSupportCaseInboxItemsUseCase.Params.BySupportCaseIds(
            reservationId = reservationId,
            supportCaseIds = supportCaseIds
        )
    )
}
