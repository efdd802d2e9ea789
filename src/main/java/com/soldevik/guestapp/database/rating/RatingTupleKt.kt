/*
 * Holds the Rating table name shared by the entity and the DAO queries.
 */
@file:JvmName("RatingTupleKt")

package com.soldevik.guestapp.database.rating

const val RATING_TABLE_NAME = "Rating"
