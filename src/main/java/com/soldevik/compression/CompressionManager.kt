/*
 * Contract for starting compression of a file by name, observing its state and suspending until it
 * completes.
 */
package com.soldevik.compression

import kotlinx.coroutines.flow.Flow

interface CompressionManager {

    fun compress(filename: String)

    fun progressFlow(filename: String): Flow<CompressionState>

    suspend fun waitToFinish(filename: String)
}
