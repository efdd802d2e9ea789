/*
 * Serves an item's promote options straight from PromoteOptionsDao.getById, with no mapping or
 * caching, using a constructor-injected DAO.
 */
package com.soldevik.promotion.arch.local

import com.soldevik.guestapp.database.promote.PromoteOptionTuple
import com.soldevik.guestapp.database.promote.PromoteOptionsDao
import javax.inject.Inject

class PromoteOptionsLocalRepoImpl @Inject constructor(
  private val promoteOptionsDao: PromoteOptionsDao
) : PromoteOptionsLocalRepo {
  override suspend fun getPromoteOptions(itemId: Int): List<PromoteOptionTuple> {
    return promoteOptionsDao.getById(itemId)
  }
}
