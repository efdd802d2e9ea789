package com.soldevik.interactor

interface NoResultUseCase<in Params> {

    /**
     * Runs this use case with the specified parameters.
     */
    @Throws(Exception::class)
    suspend operator fun invoke(params: Params)

    /**
     * Does the work that invoke wraps.
     */
    suspend fun run(params: Params)
}
