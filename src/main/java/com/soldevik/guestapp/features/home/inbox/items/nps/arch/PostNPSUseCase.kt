/*
 * Declares the contract for posting an NPS answer tied to an inbox item: Params pairs the two, the
 * result is Unit, and both exceptions carry the NPS for reporting.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch

import com.soldevik.guestapp.features.home.inbox.items.nps.models.NPS
import com.soldevik.inbox.models.InboxItem
import com.soldevik.interactor.ResultUseCase

interface PostNPSUseCase : ResultUseCase<Unit, PostNPSUseCase.Params> {
    data class Params(
        val nps: NPS,
        val inboxItem: InboxItem
    )

    data class MissingNPSScoreException(
        val nps: NPS
    ) : Exception("Missing NPS score: $nps")

    data class FailedToPostNPSException(
        val nps: NPS
    ) : Exception("Failed to post NPS: $nps")
}
