/*
 * Stores the latest params in a state flow: invoke sets them, and observe skips the initial null
 * and repeated values, then switches to a fresh doWork flow on each change, cancelling the
 * previous one. produce calls doWork directly and ignores the stored params. Both run upstream on
 * dispatcher.
 */
package com.soldevik.interactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

/**
 * Base implementation of a [FlowUseCase]
 */
abstract class BaseFlowUseCase<Type, Params : Any> : FlowUseCase<Type, Params> {

    /**
     * Null until the first invoke, so observe emits nothing before then.
     */
    private val stateFlow = MutableStateFlow<Params?>(null)

    protected abstract fun doWork(params: Params): Flow<Type>

    protected abstract val dispatcher: CoroutineDispatcher

    override fun invoke(params: Params) {
        stateFlow.value = params
    }

    override fun produce(params: Params): Flow<Type> {
        return doWork(params).flowOn(dispatcher)
    }

    override fun observe(): Flow<Type> =
        stateFlow
            .filterNotNull()
            .distinctUntilChanged()
            .transformLatest { emitAll(doWork(it)) }
            .flowOn(dispatcher)

}
