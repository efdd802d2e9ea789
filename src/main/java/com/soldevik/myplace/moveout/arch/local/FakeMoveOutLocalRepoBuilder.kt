/*
 * Builds a configurable test double for MoveOutLocalRepo: callers chain the configuration methods,
 * then call build(). The returned object reads the builder's fields on every call, so later
 * configuration changes still affect a repo that was already built. Each configuration call
 * replaces the previous one.
 */
package com.soldevik.myplace.moveout.arch.local

import com.soldevik.guestapp.database.moveout.MoveOutEntity
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakeMoveOutLocalRepoBuilder {
    private var insert: StatefulMock<Unit> = StatefulMock.Fallback()
    /**
     * The default flow throws TestException only when collected, not when observeByReservationId
     * is called.
     */
    private var observeByReservationId: StatefulMock<Flow<MoveOutEntity>> =
        StatefulMock.WithValue(flow { throw TestException() })

    fun insertSuccessfully(): FakeMoveOutLocalRepoBuilder {
        insert = StatefulMock.WithValue(Unit)
        return this
    }

    fun observeByReservationIdSuccessfully(
        observeByReservationId: Flow<MoveOutEntity>
    ): FakeMoveOutLocalRepoBuilder {
        this.observeByReservationId = StatefulMock.WithValue(observeByReservationId)
        return this
    }

    fun insertFailure(exception: Exception = TestException()): FakeMoveOutLocalRepoBuilder {
        insert = StatefulMock.Fallback(exception)
        return this
    }

    fun observeByReservationIdFailure(
        exception: Exception = TestException()
    ): FakeMoveOutLocalRepoBuilder {
        // The exception is raised lazily, on collection of the returned flow.
        observeByReservationId = StatefulMock.WithValue(flow { throw exception })
        return this
    }

    fun build(): MoveOutLocalRepo = object : MoveOutLocalRepo {
        // The entity list is ignored; only the configured insert mock decides the outcome.
        override suspend fun insert(moveOutEntities: List<MoveOutEntity>) {
            insert.unbundled
        }

        // The reservationId is ignored, so every id gets the same configured flow.
        override fun observeByReservationId(reservationId: String): Flow<MoveOutEntity> =
            observeByReservationId.unbundled

    }
}
