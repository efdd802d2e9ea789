/*
 * Test builder producing a CompressionManager fake whose three methods return or fail as
 * configured. Each configuring call replaces one StatefulMock and returns the builder for
 * chaining. The built object reads these fields on every call and ignores the filename, so every
 * file gets the same answer and later reconfiguration also changes an already built fake.
 */
package com.soldevik.compression

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakeCompressionManagerBuilder {

    private var compress: StatefulMock<Unit> = StatefulMock.Fallback()
    /**
     * By default the returned flow throws TestException on collection, so tests that collect
     * progress must configure it.
     */
    private var progressFlow: StatefulMock<out Flow<CompressionState>> =
        StatefulMock.WithValue(flow<CompressionState> { throw TestException() })
    private var waitToFinish: StatefulMock<Unit> = StatefulMock.Fallback()

    fun compressSuccessfully() = apply {
        compress = StatefulMock.WithValue(Unit)
    }

    fun progressFlowSuccessfully(progressFlow: Flow<CompressionState>) = apply {
        this.progressFlow = StatefulMock.WithValue(progressFlow)
    }

    fun waitToFinishSuccessfully() = apply {
        waitToFinish = StatefulMock.WithValue(Unit)
    }

    fun compressFailure(exception: Exception = TestException()) = apply {
        compress = StatefulMock.Fallback(exception)
    }

    /**
     * The call itself returns normally; the exception surfaces only when the flow is collected.
     */
    fun progressFlowFailure(exception: Exception = TestException()) = apply {
        progressFlow = StatefulMock.WithValue(flow<CompressionState> { throw exception })
    }

    fun waitToFinishFailure(exception: Exception = TestException()) = apply {
        waitToFinish = StatefulMock.Fallback(exception)
    }

    fun build(): CompressionManager = object : CompressionManager {
        override fun compress(filename: String) = compress.unbundled
        override fun progressFlow(filename: String): Flow<CompressionState> =
            progressFlow.unbundled

        override suspend fun waitToFinish(filename: String) = waitToFinish.unbundled
    }
}
