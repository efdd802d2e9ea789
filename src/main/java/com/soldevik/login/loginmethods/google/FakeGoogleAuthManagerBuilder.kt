/*
 * Builds a fake GoogleAuthManager for tests, whose signOut outcome is chosen by chained calls on
 * the builder before build.
 */
package com.soldevik.login.loginmethods.google

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

/**
 * Helper Builder class for a fake [GoogleAuthManager]
 */
class FakeGoogleAuthManagerBuilder {

    private var signOut: StatefulMock<Unit> = StatefulMock.Fallback()

    fun signOutSuccessfully() = apply {
        signOut = StatefulMock.WithValue(Unit)
    }

    fun signOutFailure(exception: Exception = TestException()) = apply {
        signOut = StatefulMock.Fallback(exception = exception)
    }

    /**
     * The returned object reads the signOut field on each call, so later builder calls still
     * change its behaviour.
     */
    fun build(): GoogleAuthManager = object : GoogleAuthManager {

        override suspend fun signOut() = signOut.getUnbundled()
    }
}
