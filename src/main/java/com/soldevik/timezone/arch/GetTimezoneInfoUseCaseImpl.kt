/*
 * Compares the reservation property's timezone with the device's current timezone. It returns
 * SameTimezone, or DifferentTimezone carrying the property zone and city name. A failed
 * reservation lookup is returned as this use case's failure, and the work runs on the IO
 * dispatcher.
 */
package com.soldevik.timezone.arch

import com.soldevik.city.CityNameProvider
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.localizeddatetimeformatter.TimezoneInfo
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.timezone.TimezoneProvider
import kotlinx.coroutines.CoroutineDispatcher

class GetTimezoneInfoUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val timezoneProvider: TimezoneProvider,
    private val cityNameProvider: CityNameProvider
) : BaseResultUseCase<TimezoneInfo, Unit>(), GetTimezoneInfoUseCase {

    override val dispatcher: CoroutineDispatcher get() {
        return appCoroutineDispatchers.io
    }

    override suspend fun run(params: Unit): Result<TimezoneInfo> {
        val reservationResult = getReservationUseCase(Unit)
        if (reservationResult is Failure) {
            // Rewraps the failure under the TimezoneInfo result type so the reservation error
            // reaches the caller.
            return reservationResult.conformToResultType()
        }
        val property = reservationResult.getOrThrow().property
        val propertyTimezone = property.timezone
        val userTimezone = timezoneProvider.currentTimezone
        // Matching zones give SameTimezone, so the city name is looked up only when the zones
        // differ.
        val timezoneInfo = if (userTimezone == propertyTimezone)
            TimezoneInfo.SameTimezone
        else
            TimezoneInfo.DifferentTimezone(
                propertyTimezone,
                cityNameProvider.nameForCity(property.cityCode)
            )
        return Success(timezoneInfo)
    }
}
