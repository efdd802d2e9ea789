/*
 * Converts NPS data between the network response, database tuples and domain model, and builds
 * request parameters from the model. Redirect options travel as separate tuples tied to the item
 * id and go through the injected promote-option mapper.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.models

import com.soldevik.guestapp.database.nps.NPSTuple
import com.soldevik.guestapp.database.nps.NPSWithPromoteOptionsTuple
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.remote.NPSApiParams
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.remote.NPSResponse
import com.soldevik.promotion.models.PromoteOptionMapper
import javax.inject.Inject

class NPSMapper @Inject constructor(
    private val promoteOptionMapper: PromoteOptionMapper
) {

    /**
     * Takes the item id from the caller, not the response; each redirect becomes an option tuple
     * tagged with that id.
     */
    fun toTuple(itemId: Int, response: NPSResponse) = NPSWithPromoteOptionsTuple(
        nps = NPSTuple(
            itemId = itemId,
            score = response.score,
            comments = response.comments,
            maxScoreCommentsRequired = response.maxScoreCommentsRequired,
            minScoreAllowRedirect = response.minScoreAllowRedirect,
            status = response.status
        ),
        promoteOptions = response.redirects.map { option ->
            promoteOptionMapper.toOptionTuple(itemId, option)
        }
    )

    /**
     * Drops the redirects, so only the NPS row itself is produced.
     */
    fun toTuple(nps: NPS) = NPSTuple(
        itemId = nps.itemId,
        score = nps.score,
        comments = nps.comments,
        maxScoreCommentsRequired = nps.maxScoreCommentsRequired,
        minScoreAllowRedirect = nps.minScoreAllowRedirect,
        status = nps.status
    )

    /**
     * Rebuilds the model from a stored row plus its joined option tuples.
     */
    fun toNps(tuple: NPSWithPromoteOptionsTuple) = NPS(
        itemId = tuple.nps.itemId,
        score = tuple.nps.score,
        comments = tuple.nps.comments,
        maxScoreCommentsRequired = tuple.nps.maxScoreCommentsRequired,
        minScoreAllowRedirect = tuple.nps.minScoreAllowRedirect,
        redirects = tuple.promoteOptions.map(promoteOptionMapper::toOption),
        status = tuple.nps.status
    )

    /**
     * Returns null when no score is set, even if comments exist; otherwise comments pass through,
     * possibly null.
     */
    fun toApiParams(nps: NPS): NPSApiParams? {
        // The local copy lets the null check smart-cast to Int.
        val npsScore = nps.score
        return if (npsScore != null) {
            NPSApiParams(
                score = npsScore,
                comments = nps.comments
            )
        } else {
            null
        }
    }
}
