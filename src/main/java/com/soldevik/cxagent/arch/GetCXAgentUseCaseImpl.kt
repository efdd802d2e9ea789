/*
 * Resolves the CX agent for the current reservation on the io dispatcher. It triggers an agent
 * fetch, gets the reservation, then maps the locally stored agent for that reservation's id into a
 * Result.
 */
package com.soldevik.cxagent.arch

import com.soldevik.cxagent.arch.local.CXAgentLocalRepo
import com.soldevik.cxagent.models.CXAgent
import com.soldevik.cxagent.models.CXAgentMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.reservation.arch.GetReservationUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetCXAgentUseCaseImpl(
  private val appCoroutineDispatchers: AppCoroutineDispatchers,
  private val getReservationUseCase: GetReservationUseCase,
  private val fetchAgentsUseCase: FetchAgentsUseCase,
  private val cxAgentLocalRepo: CXAgentLocalRepo,
  private val cxAgentMapper: CXAgentMapper
) : BaseResultUseCase<CXAgent, Unit>(), GetCXAgentUseCase {

  private val tag = javaClass.simpleName

  override val dispatcher: CoroutineDispatcher
    get() = appCoroutineDispatchers.io

  override suspend fun run(params: Unit): Result<CXAgent> {
    // The fetch result is not inspected, so the local lookup below runs whether or not the fetch
    // succeeded.
    fetchAgentsUseCase(FetchAgentsUseCase.Params(false))

    val reservationResult = getReservationUseCase(Unit)
    // A reservation failure is passed on, converted to this use case's result type, so getOrThrow
    // below runs only on success.
    if (reservationResult is Failure) return reservationResult.conformToResultType()
    val reservation = reservationResult.getOrThrow()
    // A null from the mapper becomes a failure that carries the reservation id.
    return cxAgentMapper.toAgent(cxAgentLocalRepo.getCXAgent(reservation.id))
        ?.let { Success(it) } ?: Failure(GetCXAgentUseCase.FailedToGetCXAgentException(reservation.id))
  }
}
