/*
 * Declares local storage for ratings keyed by inbox item id: plain and promote-options saves, a
 * one-shot lookup that may return null, and an observed flow whose values may be null.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch.local

import com.soldevik.guestapp.database.rating.RatingTuple
import com.soldevik.guestapp.database.rating.RatingWithPromoteOptionsTuple
import kotlinx.coroutines.flow.Flow

interface RatingLocalRepo {

    suspend fun save(rating: RatingTuple)

    suspend fun saveWithPromoteOptions(ratingWithPromoteOptionsTuple: RatingWithPromoteOptionsTuple)

    suspend fun getByItemId(itemId: Int): RatingWithPromoteOptionsTuple?

    fun observeByItemId(itemId: Int): Flow<RatingWithPromoteOptionsTuple?>
}
