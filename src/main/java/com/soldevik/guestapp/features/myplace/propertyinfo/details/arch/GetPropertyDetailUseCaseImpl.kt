/*
 * Fetches the current reservation and picks the property detail whose type matches the requested
 * DetailType. A reservation failure is passed on as this use case's failure. A missing match
 * becomes PropertyDetailNotFoundException.
 */
package com.soldevik.guestapp.features.myplace.propertyinfo.details.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.PropertyDetail
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetPropertyDetailUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase
) : GetPropertyDetailUseCase, BaseResultUseCase<PropertyDetail, GetPropertyDetailUseCase.Params>() {

    /**
     * Gives the base use case the io dispatcher from AppCoroutineDispatchers.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: GetPropertyDetailUseCase.Params): Result<PropertyDetail> {
        val reservationResult = getReservationUseCase(Unit)
        // Returning early here means getOrThrow below is reached only with a non-Failure
        // reservation result.
        if (reservationResult is Failure) {
            return reservationResult.conformToResultType()
        }
        // firstOrNull takes the first match, so if several details share a type the earliest one
        // wins; an empty details list gives null.
        val propertyDetail = reservationResult
            .getOrThrow()
            .property
            .details
            .firstOrNull { it.type == params.detailType }
        return if (propertyDetail != null) Success(propertyDetail)
        else Failure(GetPropertyDetailUseCase.PropertyDetailNotFoundException(params.detailType))
    }
}
