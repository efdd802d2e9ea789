/*
 * Builds a test double of PNTokenLocalRepo whose getToken and save answers are set through chained
 * setters. Each answer is held as a StatefulMock: WithValue keeps a value to return, and Fallback
 * carries an optional exception. build() returns an anonymous repo that resolves the matching mock
 * through getUnbundled whenever it is called.
 */
package com.soldevik.guestapp.core.notifications.register.arch.local

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakePNTokenLocalRepoBuilder {

    /**
     * Stays a Fallback with no exception until a success or failure setter replaces it.
     */
    private var getToken: StatefulMock<String> = StatefulMock.Fallback()
    private var save: StatefulMock<Unit> = StatefulMock.Fallback()

    fun getTokenSuccessfully(
        getToken: String
    ): FakePNTokenLocalRepoBuilder {
        this.getToken = StatefulMock.WithValue(getToken)
        return this
    }

    fun saveSuccessfully(): FakePNTokenLocalRepoBuilder {
        this.save = StatefulMock.WithValue(Unit)
        return this
    }

    fun getTokenFailure(exception: Exception = TestException()): FakePNTokenLocalRepoBuilder {
        getToken = StatefulMock.Fallback(exception)
        return this
    }

    fun saveFailure(exception: Exception = TestException()): FakePNTokenLocalRepoBuilder {
        save = StatefulMock.Fallback(exception)
        return this
    }

    fun build(): PNTokenLocalRepo {
        return object : PNTokenLocalRepo {
            /**
             * This refers to the builder's var rather than a copy, so changing the builder after
             * build() also changes what the built repo answers.
             */
            override suspend fun getToken(): String = getToken.getUnbundled()
            override suspend fun save(token: String) = save.getUnbundled()
        }
    }
}
