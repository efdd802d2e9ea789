package com.soldevik.payments.providers.googlepay

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

/**
 * Builder for a fake [GooglePayStateProvider] to facilitate testing wallet state scenarios.
 *
 * Supports configuring success/failure paths for [GooglePayStateProvider.init] and various
 * readiness outcomes. If no explicit behavior is provided, a fallback mock will be used.
 */
class FakeGooglePayStateProviderBuilder {

    /**
     * Both behaviours start as Fallback with no exception. The failure setters reuse Fallback, but
     * with an exception attached.
     */
    private var isReady: StatefulMock<Boolean> = StatefulMock.Fallback()
    private var init: StatefulMock<Unit> = StatefulMock.Fallback()

    /**
     * Configures the fake to simulate a successful wallet initialization.
     */
    fun initSuccessfully(): FakeGooglePayStateProviderBuilder {
        // Each setter overwrites the earlier choice for the same call, so the last call wins.
        init = StatefulMock.WithValue(Unit)
        return this
    }

    /**
     * Configures the fake to simulate a failed wallet initialization.
     */
    fun initFailure(
        exception: Exception = TestException()
    ): FakeGooglePayStateProviderBuilder {
        init = StatefulMock.Fallback(exception)
        return this
    }

    /**
     * Configures the fake to simulate a successful readiness check with a boolean value.
     */
    fun isReadySuccessfully(isReady: Boolean): FakeGooglePayStateProviderBuilder {
        this.isReady = StatefulMock.WithValue(isReady)
        return this
    }

    /**
     * Configures the fake to simulate a failed readiness check.
     */
    fun isReadyFailure(
        exception: Exception = TestException()
    ): FakeGooglePayStateProviderBuilder {
        isReady = StatefulMock.Fallback(exception)
        return this
    }

    /**
     * Builds a [GooglePayStateProvider] instance based on the configured behavior.
     */
    fun build(): GooglePayStateProvider = object :
        GooglePayStateProvider {

        // The built fake reads the builder's fields at call time, so setters called after build()
        // still change what it returns.
        override fun isReady(): Boolean {
            return isReady.getUnbundled()
        }

        override suspend fun init() {
            init.getUnbundled()
        }
    }
}
