/*
 * Builds a test double of the cleaning local store whose answers are set through chained setters,
 * each returning the builder via apply. The object from build() reads the builder's private fields
 * at call time, not at build time, so calling a setter after build() still changes what that
 * object answers.
 */
package com.soldevik.support.cleaning.arch.local

import com.soldevik.guestapp.database.cleaning.CleaningConfigurationEntity
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakeCleaningLocalRepoBuilder {

    /**
     * The default is a flow that throws TestException only when collected, not when
     * observeByReservationId is called.
     */
    private var observeByReservationId: StatefulMock<Flow<CleaningConfigurationEntity?>> =
        StatefulMock.WithValue(flow { throw TestException() })
    private var insert: StatefulMock<Unit> = StatefulMock.Fallback()

    fun observeByReservationIdSuccessfully(observeByReservationId: Flow<CleaningConfigurationEntity?>) = apply {
        this.observeByReservationId = StatefulMock.WithValue(observeByReservationId)
    }

    fun observeByReservationIdFailure(exception: Exception = TestException()) = apply {
        observeByReservationId = StatefulMock.WithValue(flow { throw exception })
    }

    fun insertSuccessfully() = apply {
        insert = StatefulMock.WithValue(Unit)
    }

    fun insertFailure(exception: Exception = TestException()) = apply {
        insert = StatefulMock.Fallback(exception = exception)
    }

    fun build(): CleaningLocalRepo = object : CleaningLocalRepo {
        override fun observeByReservationId(reservationId: String): Flow<CleaningConfigurationEntity?> =
            observeByReservationId.unbundled

        override suspend fun insert(cleaningConfigurationEntity: CleaningConfigurationEntity) =
            insert.unbundled
    }
}
