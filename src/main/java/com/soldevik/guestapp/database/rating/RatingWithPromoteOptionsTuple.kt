/*
 * Pairs one Rating row with every PromoteOption row whose itemId equals the rating's itemId.
 */
package com.soldevik.guestapp.database.rating

import androidx.room.Embedded
import androidx.room.Relation
import com.soldevik.guestapp.database.promote.PromoteOptionTuple

/**
 * promoteOptions is an empty list when no options match.
 */
data class RatingWithPromoteOptionsTuple(
    @Embedded
    val rating: RatingTuple,

    @Relation(
        parentColumn = "itemId",
        entityColumn = "itemId"
    )
    val promoteOptions: List<PromoteOptionTuple>
)
