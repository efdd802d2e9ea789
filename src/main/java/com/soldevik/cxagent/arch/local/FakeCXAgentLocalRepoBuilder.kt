/*
 * Builds a test double of the local repository: each method's outcome sits in a StatefulMock field
 * that the setters replace, and build() returns an object reading those fields at each call.
 * Changing the builder after build() therefore still changes what the built repository returns.
 */
package com.soldevik.cxagent.arch.local

import com.soldevik.guestapp.database.cxagent.CXAgentTuple
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakeCXAgentLocalRepoBuilder {
    /**
     * The default flow is cold: it throws TestException only once collected, not when
     * observeCXAgent returns it.
     */
    private var observeCXAgent: StatefulMock<Flow<CXAgentTuple?>> = StatefulMock.WithValue(flow<CXAgentTuple?> {
        throw TestException()
    })
    private var getCXAgent: StatefulMock<CXAgentTuple?> = StatefulMock.Fallback()
    private var save: StatefulMock<Unit> = StatefulMock.Fallback()

    fun observeCXAgentSuccessfully(observeCXAgent: Flow<CXAgentTuple?>) = apply {
        this.observeCXAgent = StatefulMock.WithValue(observeCXAgent)
    }

    fun getCXAgentSuccessfully(getCXAgent: CXAgentTuple?) = apply {
        this.getCXAgent = StatefulMock.WithValue(getCXAgent)
    }

    fun saveSuccessfully() = apply {
        this.save = StatefulMock.WithValue(Unit)
    }

    /**
     * Wraps the exception in a flow rather than a Fallback, so it surfaces on collection.
     */
    fun observeCXAgentFailure(exception: Exception = TestException()) = apply {
        this.observeCXAgent = StatefulMock.WithValue(flow<CXAgentTuple?> {
            throw exception
        })
    }

    fun getCXAgentFailure(exception: Exception = TestException()) = apply {
        this.getCXAgent = StatefulMock.Fallback(exception)
    }

    fun saveFailure(exception: Exception = TestException()) = apply {
        this.save = StatefulMock.Fallback(exception)
    }

    fun build(): CXAgentLocalRepo {
        return object : CXAgentLocalRepo {
            override fun observeCXAgent(reservationId: String) = observeCXAgent.unbundled
            override suspend fun getCXAgent(reservationId: String) = getCXAgent.unbundled
            override fun save(agents: List<CXAgentTuple>) = save.unbundled
        }
    }
}
