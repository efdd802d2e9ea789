/*
 * Test builder that assembles a fake PropertyAddressComponentLocalRepo from one StatefulMock
 * setting per repo method. Each success or failure method replaces one setting and returns the
 * builder, so calls can be chained. The object returned by build reads the builder's current
 * settings on every call, so builder calls made after build still change its behaviour.
 */
package com.soldevik.reservation.arch.local

import com.soldevik.guestapp.database.property.PropertyAddressComponentEntity
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakePropertyAddressComponentLocalRepoBuilder {

    private var insert: StatefulMock<Unit> = StatefulMock.Fallback()
    private var deleteAll: StatefulMock<Unit> = StatefulMock.Fallback()
    /**
     * By default observe returns a flow that throws TestException. Calling observe succeeds, and
     * the failure appears only when the flow is collected.
     */
    private var observe: StatefulMock<Flow<List<PropertyAddressComponentEntity>>> =
        StatefulMock.WithValue(flow { throw TestException() })

    fun insertSuccessfully(): FakePropertyAddressComponentLocalRepoBuilder {
        insert = StatefulMock.WithValue(Unit)

        return this
    }

    fun deleteAllSuccessfully(): FakePropertyAddressComponentLocalRepoBuilder {
        deleteAll = StatefulMock.WithValue(Unit)

        return this
    }

    fun observeSuccessfully(
        observe: Flow<List<PropertyAddressComponentEntity>>
    ): FakePropertyAddressComponentLocalRepoBuilder {
        this.observe = StatefulMock.WithValue(observe)

        return this
    }

    fun insertFailure(
        exception: Exception = TestException()
    ): FakePropertyAddressComponentLocalRepoBuilder {
        // Failures for the suspend methods are stored as a Fallback holding the exception, whereas
        // observe failures are wrapped in a flow.
        insert = StatefulMock.Fallback(exception)

        return this
    }

    fun deleteAllFailure(
        exception: Exception = TestException()
    ): FakePropertyAddressComponentLocalRepoBuilder {
        deleteAll = StatefulMock.Fallback(exception)

        return this
    }

    fun observeFailure(
        exception: Exception = TestException()
    ): FakePropertyAddressComponentLocalRepoBuilder {
        // Because the exception is thrown inside the flow, observe itself returns normally, and
        // the exception is raised only on collection.
        observe = StatefulMock.WithValue(flow {
            throw exception
        })

        return this
    }

    fun build(): PropertyAddressComponentLocalRepo {
        return object : PropertyAddressComponentLocalRepo {
            /**
             * Arguments are ignored, and each call returns whatever the matching setting yields
             * through getUnbundled.
             */
            override suspend fun insert(propertyAddressComponentEntities: List<PropertyAddressComponentEntity>) =
                insert.getUnbundled()

            override suspend fun deleteAll(propertyId: String) =
                deleteAll.getUnbundled()

            override fun observe(propertyId: String): Flow<List<PropertyAddressComponentEntity>> =
                observe.getUnbundled()
        }
    }
}
