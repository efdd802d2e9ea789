/*
 * Builds a fake PropertyLocalRepo for tests. Each repository call is backed by a StatefulMock
 * field that the fluent setters replace. build() returns an object whose methods read those fields
 * through getUnbundled(). Setters return the builder through apply, so calls chain, and a later
 * setter for the same member overwrites an earlier one. The built object reads the builder's
 * fields on every call, so setters called after build() still change its behaviour.
 */
package com.soldevik.reservation.arch.local

import com.soldevik.guestapp.database.property.PropertyAddressComponentEntity
import com.soldevik.guestapp.database.property.PropertyDetailEntity
import com.soldevik.guestapp.database.property.PropertyEntity
import com.soldevik.guestapp.database.property.PropertyPhotoEntity
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakePropertyLocalRepoBuilder {

    private var save: StatefulMock<Unit> = StatefulMock.Fallback()

    private var delete: StatefulMock<Unit> = StatefulMock.Fallback()

    // By default observing fails until a flow is provided
    private var observePropertyWithDetails: StatefulMock<Flow<PropertyEntities>> =
        StatefulMock.WithValue(flow<PropertyEntities> { throw TestException() })

    fun saveSuccessfully() = apply {
        save = StatefulMock.WithValue(Unit)
    }

    fun deleteSuccessfully() = apply {
        delete = StatefulMock.WithValue(Unit)
    }

    fun observePropertyWithDetailsSuccessfully(flow: Flow<PropertyEntities>) = apply {
        observePropertyWithDetails = StatefulMock.WithValue(flow)
    }

    fun saveFailure(exception: Exception = TestException()) = apply {
        save = StatefulMock.Fallback(exception)
    }

    fun deleteFailure(exception: Exception = TestException()) = apply {
        delete = StatefulMock.Fallback(exception)
    }

    fun observePropertyWithDetailsFailure(exception: Exception = TestException()) = apply {
        // The exception is thrown only when the returned flow is collected, not when
        // observePropertyWithDetails is called, because a flow built with flow {} runs its block
        // only on collection.
        observePropertyWithDetails = StatefulMock.WithValue(flow<PropertyEntities> {
            throw exception
        })
    }

    fun build(): PropertyLocalRepo = object : PropertyLocalRepo {

        // All arguments are ignored, so the outcome depends only on how the save field was last
        // configured.
        override suspend fun save(
            propertyEntity: PropertyEntity,
            propertyDetailEntities: List<PropertyDetailEntity>,
            propertyAddressComponentEntities: List<PropertyAddressComponentEntity>,
            propertyPhotoEntities: List<PropertyPhotoEntity>
        ) {
            save.getUnbundled()
        }

        override suspend fun delete(propertyId: String) {
            delete.getUnbundled()
        }

        override fun observePropertyWithDetails(propertyId: String): Flow<PropertyEntities> {
            return observePropertyWithDetails.getUnbundled()
        }
    }
}
