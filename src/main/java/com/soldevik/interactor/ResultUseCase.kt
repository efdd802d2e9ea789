package com.soldevik.interactor

interface ResultUseCase<Type, in Params> {

    /**
     * Runs this use case with the specified parameters.
     */
    suspend operator fun invoke(params: Params): Result<Type>

    /**
     * Does the work that invoke wraps.
     */
    suspend fun run(params: Params): Result<Type>
}
