/*
 * Pairs one NPS row with every PromoteOption row whose itemId equals its itemId, loaded together
 * by the NPS lookups.
 */
package com.soldevik.guestapp.database.nps

import androidx.room.Embedded
import androidx.room.Relation
import com.soldevik.guestapp.database.promote.PromoteOptionTuple

data class NPSWithPromoteOptionsTuple(
    @Embedded val nps: NPSTuple,
    @Relation(
        parentColumn = "itemId",
        entityColumn = "itemId",
    )
    val promoteOptions: List<PromoteOptionTuple>,
)
