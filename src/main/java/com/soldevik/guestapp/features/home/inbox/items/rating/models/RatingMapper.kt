/*
 * Converts ratings between the network response, the Rating model, the database tuples and the
 * request parameters. Each redirect option goes through PromoteOptionMapper. When options are
 * stored, each one is converted together with the rating's itemId. When they are read back, they
 * are rebuilt into PromoteOption values. A plain RatingTuple holds no options, so only the tuple
 * with options can become a full Rating.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.models

import com.soldevik.guestapp.database.rating.RatingTuple
import com.soldevik.guestapp.database.rating.RatingWithPromoteOptionsTuple
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote.RatingApiParams
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote.RatingResponse
import com.soldevik.promotion.models.PromoteOptionMapper
import javax.inject.Inject

class RatingMapper @Inject constructor(
    private val promoteOptionMapper: PromoteOptionMapper,
) {
    /**
     * itemId comes from the caller, not the response, and is passed both into the rating tuple and
     * into every option tuple. An empty redirects list gives a tuple with no options.
     */
    fun toTuple(itemId: Int, response: RatingResponse): RatingWithPromoteOptionsTuple {
        val ratingTuple = RatingTuple(
            itemId = itemId,
            score = response.score,
            comments = response.comments,
            maxScoreCommentsRequired = response.maxScoreCommentsRequired,
            minScoreAllowRedirect = response.minScoreAllowRedirect,
            status = response.status,
        )
        val promoteOptionTuples = response.redirects.map { promoteOption ->
            promoteOptionMapper.toOptionTuple(itemId, promoteOption)
        }
        return RatingWithPromoteOptionsTuple(
            rating = ratingTuple,
            promoteOptions = promoteOptionTuples,
        )
    }

    /**
     * Copies every scalar field but not redirects, so building a Rating again needs option tuples
     * from elsewhere.
     */
    fun toTuple(rating: Rating): RatingTuple {
        return RatingTuple(
            itemId = rating.itemId,
            score = rating.score,
            comments = rating.comments,
            maxScoreCommentsRequired = rating.maxScoreCommentsRequired,
            minScoreAllowRedirect = rating.minScoreAllowRedirect,
            status = rating.status,
        )
    }

    /**
     * Redirects keep the order of tuple.promoteOptions.
     */
    fun toRating(tuple: RatingWithPromoteOptionsTuple): Rating {
        return Rating(
            itemId = tuple.rating.itemId,
            score = tuple.rating.score,
            comments = tuple.rating.comments,
            maxScoreCommentsRequired = tuple.rating.maxScoreCommentsRequired,
            minScoreAllowRedirect = tuple.rating.minScoreAllowRedirect,
            redirects = tuple.promoteOptions.map { promoteOptionTuple ->
                promoteOptionMapper.toOption(promoteOptionTuple)
            },
            status = tuple.rating.status,
        )
    }

    // No params when the rating has no score yet.
    fun toApiParams(rating: Rating): RatingApiParams? {
        // For example, score 4 gives params with score 4 plus the comments. A null score gives
        // null even when comments are set.
        return rating.score?.let { score ->
            RatingApiParams(
                score = score,
                comments = rating.comments,
            )
        }
    }
}
