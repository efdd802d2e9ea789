/*
 * Streams the CX agent for the current reservation. A single reservation lookup starts the flow
 * and triggers an agent fetch. The local store is then observed for that reservation id, and each
 * stored value is mapped to an agent. Any error ends the flow with a logged warning and one null.
 */
package com.soldevik.cxagent.arch

import com.soldevik.cxagent.arch.local.CXAgentLocalRepo
import com.soldevik.cxagent.models.CXAgent
import com.soldevik.cxagent.models.CXAgentMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.logger.Logger
import com.soldevik.reservation.arch.GetReservationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class ObserveCXAgentUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val fetchAgentsUseCase: FetchAgentsUseCase,
    private val cxAgentLocalRepo: CXAgentLocalRepo,
    private val cxAgentMapper: CXAgentMapper,
    private val logger: Logger
) : BaseFlowUseCase<CXAgent?, Unit>(), ObserveCXAgentUseCase {

  private val tag = javaClass.simpleName

  override val dispatcher: CoroutineDispatcher
    get() = appCoroutineDispatchers.io

  /**
   * getOrThrow turns a reservation failure into an exception, so the catch below handles it.
   */
  override fun doWork(params: Unit): Flow<CXAgent?> =
      flow { emit(getReservationUseCase.invoke(Unit).getOrThrow()) }
          .onEach { fetchAgentsUseCase(FetchAgentsUseCase.Params(false)) }
          .transformLatest { cxAgentLocalRepo.observeCXAgent(it.id).let { emitAll(it) } }
          .mapLatest { cxAgentMapper.toAgent(it) }
          .catch {
            // Any exception from upstream ends the stream here. After the warning, null is the
            // last value emitted.
            logger.warning(tag, "Failed to load cx agent. Reason: ${it.message}")
            emit(null)
          }
}
