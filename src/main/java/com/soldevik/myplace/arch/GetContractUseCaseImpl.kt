/*
 * Resolves the current reservation's contract link on the io dispatcher and turns a missing or
 * blank link into a Failure.
 */
package com.soldevik.myplace.arch

import com.soldevik.enums.DetailType
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.Reservation
import kotlinx.coroutines.CoroutineDispatcher

internal class GetContractUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
) : BaseResultUseCase<String, Unit>(), GetContractUseCase {

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: Unit): Result<String> {
        // getOrThrow is not caught here, so a failed reservation lookup leaves run as that
        // exception rather than as a ContractNotFoundException.
        val reservation = getReservationUseCase.invoke(Unit).getOrThrow()
        val contractUrl: String? =
            reservation.property.details
                .find { it.type == DetailType.CONTRACT }?.link

        // The first CONTRACT detail decides: for example, details [RULES, CONTRACT(link = "")]
        // give a blank link, hence Failure(ContractNotFoundException(id)).
        if (contractUrl.isNullOrBlank()) {
            return getToContractNotFoundFailure(reservation)
        }

        return Success(contractUrl)
    }

    private fun getToContractNotFoundFailure(reservation: Reservation): Failure<String> =
        Failure(ContractNotFoundException(reservation.id))
}
