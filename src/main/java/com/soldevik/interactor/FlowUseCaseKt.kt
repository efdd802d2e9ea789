package com.soldevik.interactor

import kotlinx.coroutines.flow.Flow

/**
 * Overload of [FlowUseCase.produce] for empty parameters
 */
fun <Type> FlowUseCase<Type, Unit>.produce(): Flow<Type> = produce(Unit)
