/*
 * Fetches the cleaning configuration for the current reservation and stores it locally. run loads
 * the reservation, asks the remote repo for its configuration by reservation id, and passes a
 * success to unwrapSuccessfulResponse. That method maps the body to a domain model, then to an
 * entity, and inserts it into the local repo. Every other outcome, including a null body, throws
 * FetchCleaningConfigurationException.
 */
package com.soldevik.support.cleaning.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.cleaning.arch.local.CleaningLocalRepo
import com.soldevik.support.cleaning.arch.remote.CleaningConfigurationResponse
import com.soldevik.support.cleaning.arch.remote.CleaningRemoteRepo
import com.soldevik.support.cleaning.models.CleaningConfigurationMapper

import kotlinx.coroutines.CoroutineDispatcher

class FetchCleaningConfigurationUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val cleaningRemoteRepo: CleaningRemoteRepo,
    private val cleaningLocalRepo: CleaningLocalRepo,
    private val cleaningConfigurationMapper: CleaningConfigurationMapper
) : BaseNoResultUseCase<Unit>(),
    FetchCleaningConfigurationUseCase {

    /**
     * run works on the IO dispatcher because it does both remote and local repository work.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: Unit) {
        // The reservation id is used both for the remote request and for the stored entity.
        val reservation = getReservationUseCase(Unit).getOrThrow()

        when (val res = cleaningRemoteRepo.getCleaningConfiguration(reservation.id)) {
            is ApiResult.ApiError -> {
                // The message joins the code and the errors with an arrow; for example, code 500
                // gives a message starting "500 -> ".
                throw toException("${res.code} -> ${res.errors}")
            }

            is ApiResult.ApiSuccess -> {
                unwrapSuccessfulResponse(
                    res.data,
                    reservation.id
                )
            }

            is ApiResult.NetworkError -> {
                throw toException("Connection error")
            }

            is ApiResult.UnknownError -> {
                // Only this branch keeps the underlying throwable as the cause; the other failures
                // carry just a message.
                throw toException(
                    "Failed while fetching cleaning configuration",
                    res.error
                )
            }
        }
    }

    private suspend fun unwrapSuccessfulResponse(
        serverResponse: CleaningConfigurationResponse?,
        reservationId: String
    ) {
        // A successful result with a null body is still treated as a failure.
        if (serverResponse != null) {
            // Mapping goes through the domain model first, and the entity then pairs that model
            // with the reservation id before insertion.
            cleaningConfigurationMapper.toCleaningConfiguration(
                serverResponse
            ).also { cleaningConfiguration ->
                cleaningConfigurationMapper.toCleaningConfigurationEntity(
                    reservationId,
                    cleaningConfiguration
                ).also { cleaningConfigurationEntity ->
                    cleaningLocalRepo.insert(
                        cleaningConfigurationEntity
                    )
                }
            }
        } else {
            throw toException(
                "No cleaning configuration response was returned"
            )
        }
    }

    /**
     * This builds the exception but does not throw it, so each caller must throw the returned
     * value.
     */
    private fun toException(message: String, cause: Throwable? = null) =
        FetchCleaningConfigurationUseCase.FetchCleaningConfigurationException(
            message,
            cause
        )
}
