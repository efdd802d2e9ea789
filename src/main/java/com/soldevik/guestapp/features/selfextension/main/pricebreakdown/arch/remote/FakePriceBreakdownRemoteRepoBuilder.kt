/*
 * Builds a fake PriceBreakdownRemoteRepo for tests: the chained setters choose which StatefulMock
 * backs getPriceBreakdown, and build wraps that choice in an anonymous repo.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

class FakePriceBreakdownRemoteRepoBuilder {

  private var getPriceBreakdown: StatefulMock<out ApiResult<PriceBreakdownResponse>>
      = StatefulMock.Fallback()

  fun getPriceBreakdownSuccessfully(
      getPriceBreakdown: ApiResult<PriceBreakdownResponse>
  ): FakePriceBreakdownRemoteRepoBuilder {
    this.getPriceBreakdown = StatefulMock.WithValue(getPriceBreakdown)
    return this
  }

  fun getPriceBreakdownFailure(
    exception: Exception = TestException()
  ): FakePriceBreakdownRemoteRepoBuilder {
    this.getPriceBreakdown = StatefulMock.Fallback(exception)
    return this
  }

  /**
   * The returned repo ignores reservationId and the plan payload and reads the mock field at call
   * time, so a setter called after build still changes what it returns.
   */
  fun build(): PriceBreakdownRemoteRepo = object : PriceBreakdownRemoteRepo {
    override suspend fun getPriceBreakdown(
      reservationId: String,
      calculateExtensionPlan: CalculateExtensionPlanPayload
    ): ApiResult<PriceBreakdownResponse> = getPriceBreakdown.getUnbundled()
  }
}
