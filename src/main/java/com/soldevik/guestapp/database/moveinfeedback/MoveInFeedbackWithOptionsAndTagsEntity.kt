/*
 * Room relation result: one MoveInFeedbackEntity together with the promote options and tags whose
 * itemId matches its own, each loaded from its own table into a list.
 */
package com.soldevik.guestapp.database.moveinfeedback

import androidx.room.Embedded
import androidx.room.Relation

import com.soldevik.guestapp.database.promote.PromoteOptionTuple

data class MoveInFeedbackWithOptionsAndTagsEntity(
    @Embedded
    val moveInFeedback: MoveInFeedbackEntity,
    @Relation(parentColumn = "itemId", entityColumn = "itemId")
    val promoteOptions: List<PromoteOptionTuple>,
    @Relation(parentColumn = "itemId", entityColumn = "itemId")
    val tags: List<MoveInFeedbackTagEntity>,
)
