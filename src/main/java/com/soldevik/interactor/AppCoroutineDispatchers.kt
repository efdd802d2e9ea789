package com.soldevik.interactor

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Class for defining coroutine dispatchers
 */
data class AppCoroutineDispatchers(
    val io: CoroutineDispatcher,
    val computation: CoroutineDispatcher,
    val main: CoroutineDispatcher,
)
