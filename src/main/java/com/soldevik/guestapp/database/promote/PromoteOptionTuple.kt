/*
 * Defines the Room table of promote options, keyed by itemId, with the social network stored as
 * text through a type converter.
 */
package com.soldevik.guestapp.database.promote

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.soldevik.enums.SocialNetwork

const val PROMOTE_OPTIONS_TABLE_NAME = "PromoteOption"

@Entity(tableName = PROMOTE_OPTIONS_TABLE_NAME)
data class PromoteOptionTuple(
    @PrimaryKey
    val itemId: Int,
    val name: SocialNetwork,
    val url: String,
    val message: String,
    val weight: Double,
)
