/*
 * Computes a walking ETA from the current reservation's property address to a given parking
 * address. run first loads the reservation and returns its failure unchanged. It then asks the
 * distance repository for the walking duration and rounds the seconds up to whole minutes; any
 * exception there becomes a DistanceApiFailedException. The minutes are formatted as a short
 * localized measure and returned with the raw count.
 */
package com.soldevik.amenities.parking.arch

import com.soldevik.distance.arch.remote.DistanceMode
import com.soldevik.distance.arch.remote.DistanceRemoteRepo
import com.soldevik.distance.arch.remote.DistanceResponse
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.locale.measure.MeasureFormatWidth
import com.soldevik.locale.measure.MeasureFormatter
import com.soldevik.locale.measure.MeasureUnit
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.ParkingEta
import com.soldevik.reservation.models.Reservation

import kotlinx.coroutines.CoroutineDispatcher

class GetParkingEtaUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val distanceRemoteRepo: DistanceRemoteRepo,
    private val measureFormatter: MeasureFormatter
) : BaseResultUseCase<ParkingEta, GetParkingEtaUseCase.Params>(), GetParkingEtaUseCase {

    /**
     * run executes on the io dispatcher because it waits on network calls.
     */
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: GetParkingEtaUseCase.Params): Result<ParkingEta> {
        // The reservation is obtained with Unit, so it is whichever one that use case resolves; a
        // Failure is re-typed and returned early.
        val reservation = when (val result = getReservationUseCase(Unit)) {
            is Failure -> return result.conformToResultType()
            else -> result.getOrThrow()
        }

        val travelTime = try {
            getTravelTime(reservation, params)
        } catch (e: Exception) {
            // Catching Exception covers network errors, empty rows or elements hit by first(), and
            // a null duration hit by !!; each is wrapped with the reservation id.
            return Failure(GetParkingEtaUseCase.DistanceApiFailedException(reservationId = reservation.id, cause = e))
        }

        // The same Long is kept in etaInMinutes for callers that need the number rather than text.
        val etaString = measureFormatter.format(
            number = travelTime,
            measureFormatWidth = MeasureFormatWidth.SHORT,
            measureUnit = MeasureUnit.MINUTE
        )
        val etaModel = ParkingEta(formattedEta = etaString, etaInMinutes = travelTime)
        return Success(etaModel)
    }

    /**
     * Example: 125 seconds gives 125 mod 60 = 5, so 2 + 1 = 3 minutes, while 120 seconds gives
     * exactly 2.
     */
    private suspend fun getTravelTime(
        reservation: Reservation,
        params: GetParkingEtaUseCase.Params
    ): Long = distanceRemoteRepo.getDistanceData(
        origins = reservation.property.address,
        destinations = params.parkingAddress,
        mode = DistanceMode.WALKING
    ).travelItemInSeconds().ceilingDiv(60)

    /*
    Taking into account the hierarchy of the JSON data
    and that the origin and destination for all the calls
    made from the client are singular, the duration value
    should be present on the first item from each one stack.
    */
    private fun DistanceResponse.travelItemInSeconds(): Long = rows.first().elements.first().duration?.value!!

    // Division rounded up whenever there is a remainder
    private fun Long.ceilingDiv(other: Int): Long =
        if (this.mod(other) != 0) this / other + 1 else this / other
}
