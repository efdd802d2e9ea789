package com.soldevik.guestapp.features.home.inbox.items.nps.arch.local

import com.soldevik.guestapp.database.nps.NPSTuple
import com.soldevik.guestapp.database.nps.NPSWithPromoteOptionsTuple
import kotlinx.coroutines.flow.Flow

/**
 * The NPS Local Repository interface. Contains methods for accessing local
 * storage.
 */
interface NPSLocalRepo {

    /**
     * Writes only the NPS row and leaves promote options untouched.
     */
    suspend fun save(npsTuple: NPSTuple)

    /**
     * Writes the NPS and its promote options together.
     */
    suspend fun save(npsWithOptions: NPSWithPromoteOptionsTuple)

    suspend fun getByItemId(itemId: Int): NPSWithPromoteOptionsTuple?

    fun observeByItemId(itemId: Int): Flow<NPSWithPromoteOptionsTuple?>
}
