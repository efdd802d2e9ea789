/*
 * Builds a configurable fake of AmenityLocalRepo for tests. Each method is backed by a
 * StatefulMock that the chained success or failure calls replace. The object from build resolves
 * that mock through unbundled on every call, so a test only configures the calls it uses.
 */
package com.soldevik.amenities.arch.local

import com.soldevik.guestapp.database.amenities.AmenityEntity
import com.soldevik.guestapp.database.amenities.AmenityGroupEntity
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Calls not configured stay in the "Fallback" state; observing defaults to a failing flow

internal class FakeAmenityLocalRepoBuilder {
    private var insert: StatefulMock<Unit> = StatefulMock.Fallback()
    private var observeGroupsByReservationId: StatefulMock<Flow<Map<AmenityGroupEntity, List<AmenityEntity>>>> =
        StatefulMock.WithValue(flow { throw TestException() })
    private var deleteAll: StatefulMock<Unit> = StatefulMock.Fallback()

    fun insertSuccessfully() = apply {
        insert = StatefulMock.WithValue(Unit)
    }

    fun observeGroupsByReservationIdSuccessfully(observeGroupsByReservationId: Flow<Map<AmenityGroupEntity, List<AmenityEntity>>>) =
        apply {
            this.observeGroupsByReservationId = StatefulMock.WithValue(observeGroupsByReservationId)
        }

    fun deleteAllSuccessfully() = apply {
        deleteAll = StatefulMock.WithValue(Unit)
    }

    fun insertFailure(exception: Exception = TestException()) = apply {
        // Suspend-call failures store the exception in Fallback. Observe failures instead wrap it
        // in a throwing flow.
        insert = StatefulMock.Fallback(exception)
    }

    fun observeGroupsByReservationIdFailure(exception: Exception = TestException()) =
        apply {
            observeGroupsByReservationId = StatefulMock.WithValue(
                flow {
                    throw exception
                },
            )
        }

    fun deleteAllFailure(exception: Exception = TestException()) = apply {
        deleteAll = StatefulMock.Fallback(exception)
    }

    /**
     * The returned object reads the builder's current fields each time it is called. Configuring
     * the builder after build therefore still changes the fake's behaviour.
     */
    fun build(): AmenityLocalRepo =
        object : AmenityLocalRepo {

            override suspend fun insert(group: AmenityGroupEntity, amenities: List<AmenityEntity>) =
                insert.unbundled

            override fun observeGroupsByReservationId(reservationId: String): Flow<Map<AmenityGroupEntity, List<AmenityEntity>>> =
                observeGroupsByReservationId.unbundled

            override suspend fun deleteAll(reservationId: String) =
                deleteAll.unbundled
        }
}
