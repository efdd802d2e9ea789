/*
 * Runs the subclass's run on its dispatcher and suspends the caller until it finishes, so any
 * exception from run reaches the caller.
 */
package com.soldevik.interactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Base implementation of a [NoResultUseCase]
 */
abstract class BaseNoResultUseCase<in Params> : NoResultUseCase<Params> {

    protected abstract val dispatcher: CoroutineDispatcher

    override suspend operator fun invoke(params: Params) {
        return withContext(dispatcher) { run(params) }
    }

}
