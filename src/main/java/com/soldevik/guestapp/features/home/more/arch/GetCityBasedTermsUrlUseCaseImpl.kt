/*
 * Builds the terms URL for the property city of the current reservation. run fetches the
 * reservation first and returns any Failure, recast to Result<String>. Otherwise it passes the
 * city code to CityBasedUrlCreator and wraps the URL in Success. The work runs on the IO
 * dispatcher.
 */
package com.soldevik.guestapp.features.home.more.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.urlcreator.CityBasedUrlCreator

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetCityBasedTermsUrlUseCaseImpl
@Inject constructor(
  private val appCoroutineDispatchers: AppCoroutineDispatchers,
  private val getReservationUseCase: GetReservationUseCase,
  private val cityBasedUrlCreator: CityBasedUrlCreator
) : BaseResultUseCase<String, Unit>(),
    GetCityBasedTermsUrlUseCase {

  override val dispatcher: CoroutineDispatcher
    get() = appCoroutineDispatchers.io

  override suspend fun run(params: Unit): Result<String> {
    val getReservationResult = getReservationUseCase.invoke(Unit)
    // The early return means getOrThrow below only sees a result that is not a Failure.
    if (getReservationResult is Failure) return getReservationResult.conformToResultType()

    val reservation = getReservationResult.getOrThrow()

    return Success(cityBasedUrlCreator.createTermsUrl(reservation.property.cityCode))
  }
}
