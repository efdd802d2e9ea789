/*
 * Builds a fake UserLocalRepo for tests. Each setter replaces a StatefulMock in a private var and
 * returns the builder for chaining. The built object reads those vars on every call, so setters
 * called after build still change its behaviour.
 */
package com.soldevik.user.arch.local

import com.soldevik.guestapp.database.user.UserEntity
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakeUserLocalRepoBuilder {
    /**
     * By default, calling getProfile succeeds, but collecting the returned flow throws
     * TestException.
     */
    private var getProfile: StatefulMock<Flow<UserEntity>> =
        StatefulMock.WithValue(flow { throw TestException() })

    fun getProfileSuccessfully(flow: Flow<UserEntity>) = apply {
        getProfile = StatefulMock.WithValue(flow)
    }

    fun getProfileFailure(exception: Exception = TestException()) = apply {
        getProfile = StatefulMock.WithValue(flow { throw exception })
    }

    private var save: StatefulMock<Unit> = StatefulMock.Fallback()

    fun saveSuccessfully() = apply {
        save = StatefulMock.WithValue(Unit)
    }

    fun saveFailure(exception: Exception = TestException()) = apply {
        save = StatefulMock.Fallback(exception)
    }

    fun build(): UserLocalRepo {
        return object : UserLocalRepo {
            override fun getProfile(): Flow<UserEntity> = getProfile.getUnbundled()

            /**
             * The save outcome comes from whatever mock the save var holds when save is invoked.
             */
            override suspend fun save(userEntity: UserEntity) = save.getUnbundled()
        }
    }
}
