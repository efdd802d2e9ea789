/*
 * Builds a PNTokenManager test double whose register and unregister results are set through
 * chained calls, each replacing one StatefulMock and returning the builder.
 */
package com.soldevik.guestapp.core.notifications.register

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakePNTokenManagerBuilder {

    /**
     * Both operations start as a Fallback with no exception until a builder call replaces them.
     */
    private var register: StatefulMock<Unit> = StatefulMock.Fallback()
    private var unregister: StatefulMock<Unit> = StatefulMock.Fallback()

    fun registerSuccessfully(): FakePNTokenManagerBuilder {
        register = StatefulMock.WithValue(Unit)
        return this
    }

    fun unregisterSuccessfully(): FakePNTokenManagerBuilder {
        unregister = StatefulMock.WithValue(Unit)
        return this
    }

    fun registerFailure(
        exception: Exception = TestException(),
    ): FakePNTokenManagerBuilder {
        register = StatefulMock.Fallback(exception)
        return this
    }

    fun unregisterFailure(
        exception: Exception = TestException(),
    ): FakePNTokenManagerBuilder {
        unregister = StatefulMock.Fallback(exception)
        return this
    }

    fun build(): PNTokenManager {
        // The returned object reads the builder's fields on every call, so configuring the builder
        // after build still changes what the built manager returns.
        return object : PNTokenManager {

            override suspend fun register() = register.getUnbundled()
            override fun unregister() = unregister.getUnbundled()

        }
    }
}
