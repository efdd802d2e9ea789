/*
 * Runs the subclass's run on its dispatcher and returns its Result unchanged, so exceptions thrown
 * by run propagate instead of becoming a Failure.
 */
package com.soldevik.interactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Base implementation of a [ResultUseCase]
 */
abstract class BaseResultUseCase<Type, in Params : Any?> : ResultUseCase<Type, Params> {

    protected abstract val dispatcher: CoroutineDispatcher

    override suspend operator fun invoke(params: Params): Result<Type> {
        return withContext(dispatcher) { run(params) }
    }
}
