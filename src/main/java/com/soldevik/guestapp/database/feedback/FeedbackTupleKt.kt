/*
 * Holds the feedback table name shared by the entity.
 */
@file:JvmName("FeedbackTupleKt")

package com.soldevik.guestapp.database.feedback

internal const val FEEDBACK_TABLE_NAME = "Feedback"
