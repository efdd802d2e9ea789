/*
 * Builds a fake ReservationsLocalRepo for tests. Each repository method is backed by one
 * StatefulMock field, which a chain of Successfully or Failure calls sets before build. Every
 * setter overwrites its field and returns the same builder, so the last call made for a method
 * wins. The object returned by build reads the fields on every call rather than copying them. Flow
 * members fail when their flow is collected, while the other members hand their field to
 * getUnbundled.
 */
package com.soldevik.reservation.arch.local

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.reservation.models.Reservation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakeReservationsLocalRepoBuilder {

    /**
     * Left unconfigured, the flow is created without error but throws TestException as soon as a
     * test collects it, so a forgotten setup surfaces at collection time.
     */
    private var observeSelectedReservationId: StatefulMock<out Flow<String?>> =
        StatefulMock.WithValue(flow {
            throw TestException()
        })

    /**
     * A Fallback with no argument marks a call that was never configured; what getUnbundled does
     * with it is decided by StatefulMock.
     */
    private var getReservations: StatefulMock<out List<Reservation>> = StatefulMock.Fallback()

    private var observeReservation: StatefulMock<out Flow<Reservation?>> =
        StatefulMock.WithValue(flow {
            throw TestException()
        })

    private var observeSelectedReservation: StatefulMock<out Flow<Reservation?>> =
        StatefulMock.WithValue(flow {
            throw TestException()
        })

    /**
     * One field serves both save overloads, so a test cannot make saving one reservation succeed
     * while saving a list fails.
     */
    private var save: StatefulMock<Unit> = StatefulMock.Fallback()

    private var deleteAll: StatefulMock<Unit> = StatefulMock.Fallback()

    private var deleteReservationsNotIn: StatefulMock<Unit> = StatefulMock.Fallback()

    private var storeSelectedReservationInfo: StatefulMock<Unit> = StatefulMock.Fallback()

    /**
     * The given flow is returned unchanged on every call, so a test that passes its own flow keeps
     * control of what is emitted later.
     */
    fun observeSelectedReservationIdSuccessfully(observeSelectedReservationId: Flow<String?>): FakeReservationsLocalRepoBuilder {
        this.observeSelectedReservationId = StatefulMock.WithValue(observeSelectedReservationId)
        return this
    }

    fun getReservationsSuccessfully(getReservations: List<Reservation>): FakeReservationsLocalRepoBuilder {
        this.getReservations = StatefulMock.WithValue(getReservations)
        return this
    }

    fun observeReservationSuccessfully(observeReservation: Flow<Reservation?>): FakeReservationsLocalRepoBuilder {
        this.observeReservation = StatefulMock.WithValue(observeReservation)
        return this
    }

    fun observeSelectedReservationSuccessfully(observeSelectedReservation: Flow<Reservation?>): FakeReservationsLocalRepoBuilder {
        this.observeSelectedReservation = StatefulMock.WithValue(observeSelectedReservation)
        return this
    }

    fun saveSuccessfully(): FakeReservationsLocalRepoBuilder {
        this.save = StatefulMock.WithValue(Unit)
        return this
    }

    fun deleteAllSuccessfully(): FakeReservationsLocalRepoBuilder {
        this.deleteAll = StatefulMock.WithValue(Unit)
        return this
    }

    fun deleteReservationsNotInSuccessfully(): FakeReservationsLocalRepoBuilder {
        this.deleteReservationsNotIn = StatefulMock.WithValue(Unit)
        return this
    }

    fun storeSelectedReservationInfoSuccessfully(): FakeReservationsLocalRepoBuilder {
        this.storeSelectedReservationInfo = StatefulMock.WithValue(Unit)
        return this
    }

    /**
     * The exception is thrown inside the flow builder, so observeSelectedReservationId() itself
     * returns normally and the failure appears only when the flow is collected, for example by
     * first() or collect.
     */
    fun observeSelectedReservationIdFailure(exception: Exception = TestException()): FakeReservationsLocalRepoBuilder {
        this.observeSelectedReservationId = StatefulMock.WithValue(flow {
            throw exception
        })
        return this
    }

    /**
     * Unlike the flow failures, the exception is stored in the Fallback itself and reaches the
     * repository through getUnbundled when getReservations is called.
     */
    fun getReservationsFailure(exception: Exception = TestException()): FakeReservationsLocalRepoBuilder {
        this.getReservations = StatefulMock.Fallback(exception)
        return this
    }

    fun observeReservationFailure(exception: Exception = TestException()): FakeReservationsLocalRepoBuilder {
        this.observeReservation = StatefulMock.WithValue(flow {
            throw exception
        })
        return this
    }

    fun observeSelectedReservationFailure(exception: Exception = TestException()): FakeReservationsLocalRepoBuilder {
        this.observeSelectedReservation = StatefulMock.WithValue(flow {
            throw exception
        })
        return this
    }

    /**
     * A single failure covers both save overloads, because they read the same field.
     */
    fun saveFailure(exception: Exception = TestException()): FakeReservationsLocalRepoBuilder {
        this.save = StatefulMock.Fallback(exception)
        return this
    }

    fun deleteAllFailure(exception: Exception = TestException()): FakeReservationsLocalRepoBuilder {
        this.deleteAll = StatefulMock.Fallback(exception)
        return this
    }

    fun deleteReservationsNotInFailure(exception: Exception = TestException()): FakeReservationsLocalRepoBuilder {
        this.deleteReservationsNotIn = StatefulMock.Fallback(exception)
        return this
    }

    fun storeSelectedReservationInfoFailure(exception: Exception = TestException()): FakeReservationsLocalRepoBuilder {
        this.storeSelectedReservationInfo = StatefulMock.Fallback(exception)
        return this
    }

    /**
     * The anonymous object keeps a reference to this builder instead of copying the fields, so
     * calling, say, saveFailure after build changes the behaviour of a repo that has already been
     * handed out.
     */
    fun build(): ReservationsLocalRepo {
        return object : ReservationsLocalRepo {
            override fun observeSelectedReservationId(): Flow<String?> {
                return observeSelectedReservationId.getUnbundled()
            }

            override suspend fun getReservations(): List<Reservation> {
                return getReservations.getUnbundled()
            }

            /**
             * reservationId is ignored, so every id yields the same configured flow.
             */
            override fun observeReservation(reservationId: String): Flow<Reservation?> {
                return observeReservation.getUnbundled()
            }

            override fun observeSelectedReservation(): Flow<Reservation?> {
                return observeSelectedReservation.getUnbundled()
            }

            override suspend fun save(reservation: Reservation) {
                save.getUnbundled()
            }

            override suspend fun save(reservations: List<Reservation>) {
                save.getUnbundled()
            }

            override suspend fun deleteAll() {
                deleteAll.getUnbundled()
            }

            /**
             * The id list is not inspected; only the configured outcome decides what happens.
             */
            override suspend fun deleteReservationsNotIn(reservationIds: List<String>) {
                deleteReservationsNotIn.getUnbundled()
            }

            /**
             * Both ids are discarded, so a test cannot check which reservation or property was
             * stored through this fake.
             */
            override fun storeSelectedReservationInfo(
                selectedReservationId: String,
                selectedPropertyId: String
            ) {
                storeSelectedReservationInfo.getUnbundled()
            }
        }
    }
}
