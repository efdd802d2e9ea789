/*
 * Contract for reading the locally stored promote options of one item.
 */
package com.soldevik.promotion.arch.local

import com.soldevik.guestapp.database.promote.PromoteOptionTuple

interface PromoteOptionsLocalRepo {
  suspend fun getPromoteOptions(itemId: Int): List<PromoteOptionTuple>
}
