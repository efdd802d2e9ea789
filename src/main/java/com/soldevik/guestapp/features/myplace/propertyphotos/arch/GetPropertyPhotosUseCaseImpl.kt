/*
 * Gets the property photos by running the reservation use case and pulling the photos out of its
 * property. A failed reservation lookup comes back as the same failure, re-typed to
 * Result<Photos>.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.Photos
import kotlinx.coroutines.CoroutineDispatcher

class GetPropertyPhotosUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
) : BaseResultUseCase<Photos, Unit>(),
    GetPropertyPhotosUseCase {

    /**
     * The work runs on the IO dispatcher.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: Unit): Result<Photos> {
        val result = getReservationUseCase(Unit)
        // The failure must be returned before getOrThrow, which is reached only for non-Failure
        // results.
        if (result is Failure) {
            return result.conformToResultType()
        }
        val property = result.getOrThrow().property
        return Success(property.photos)
    }
}
