package com.soldevik.interactor

import kotlinx.coroutines.flow.Flow

/**
 * Specialized use cases for modelling Kotlin Coroutines Flows
 */
interface FlowUseCase<Type, in Params> {

    /**
     * Starts observing this use case, with a given set of [Params].
     *
     * The source Flow will be stored and every Flow call will be based on the last provided
     * [Params].
     */
    operator fun invoke(params: Params)

    /**
     * Starts observing this use case.
     *
     * The source Flow will be stored and every Flow for the last provided [Params]
     * will be returned to the caller.
     */
    fun observe(): Flow<Type>

    /**
     * Runs this use case with the specified parameters.
     *
     * The source Flow created is not stored and each call creates a new Flow that is emitted
     * with the [Params] provided.
     */
    fun produce(params: Params): Flow<Type>

}
