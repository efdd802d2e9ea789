/*
 * Finds a third-party parking entry by loading the current reservation and searching its
 * property's parking list for a matching name. The reservation lookup runs first. If it fails,
 * that failure is passed on with its type changed. Otherwise the list is searched, and the result
 * is either a Success holding the entry or a Failure holding the not-found exception.
 */
package com.soldevik.amenities.parking.thirdparty.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.ThirdPartyParking
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Implementation of [GetThirdPartyParkingUseCase] that retrieves the reservation and then
 * maps the [ThirdPartyParking] from its parking details based on the provided name.
 */
internal class GetThirdPartyParkingUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase
) : BaseResultUseCase<ThirdPartyParking, GetThirdPartyParkingUseCase.Params>(),
    GetThirdPartyParkingUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(
        params: GetThirdPartyParkingUseCase.Params
    ): Result<ThirdPartyParking> {
        val reservationResult = getReservationUseCase(Unit)
        // Return early on failure, with the type changed, so getOrThrow below only ever sees a
        // success.
        if (reservationResult is Failure) return reservationResult.conformToResultType()
        // A missing parking or thirdParty section and a list with no entry named
        // params.parkingName give the same not-found Failure. If names repeat, find returns the
        // first match.
        return reservationResult
            .getOrThrow()
            .let { reservation ->
                reservation.property.parking?.thirdParty?.let { parkingList ->
                    parkingList.find { it.name == params.parkingName }
                        ?.let { parking ->
                            Success(parking)
                        } ?: Failure(
                        GetThirdPartyParkingUseCase.ThirdPartyParkingNotFoundException(
                            reservation.id
                        )
                    )
                } ?: Failure(
                    GetThirdPartyParkingUseCase.ThirdPartyParkingNotFoundException(
                        reservation.id
                    )
                )
            }
    }
}
