/*
 * Builds a fake PromoteOptionsLocalRepo configured through chained calls; the built object reads
 * the builder's stored StatefulMock on every call and ignores itemId, so configuring after build()
 * still changes results.
 */
package com.soldevik.promotion.arch.local

import com.soldevik.guestapp.database.promote.PromoteOptionTuple
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakePromoteOptionsLocalRepoBuilder {

  /**
   * Starts as a Fallback without an exception until a configuring method replaces it.
   */
  private var getPromoteOptions: StatefulMock<List<PromoteOptionTuple>> = StatefulMock.Fallback()

  fun getPromoteOptionsSuccessfully(getPromoteOptions: List<PromoteOptionTuple>): FakePromoteOptionsLocalRepoBuilder {
    this.getPromoteOptions = StatefulMock.WithValue(getPromoteOptions)
    return this
  }

  fun getPromoteOptionsFailure(exception: Exception = TestException()): FakePromoteOptionsLocalRepoBuilder {
    getPromoteOptions = StatefulMock.Fallback(exception)
    return this
  }

  fun build() = object : PromoteOptionsLocalRepo {
    override suspend fun getPromoteOptions(itemId: Int) = getPromoteOptions.getUnbundled()
  }
}
