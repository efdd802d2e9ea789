/*
 * Test double for InboxItemsLocalRepo. Each repository method is backed by one StatefulMock field,
 * which the chainable ...Successfully and ...Failure calls overwrite; build() returns an anonymous
 * repo whose methods unwrap the matching field with getUnbundled. The built repo ignores every
 * argument, so each call gets the same configured answer whatever id or items are passed. The repo
 * reads the builder's fields at call time rather than copying them, so configuring the builder
 * after build() still changes what an already-built repo returns.
 */
package com.soldevik.inbox.arch.local

import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.guestapp.database.inbox.InboxItemTuple
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Suppress("TooManyFunctions")
class FakeInboxItemsLocalRepoBuilder {
    /**
     * Both Flow-returning methods start as WithValue holding a flow that throws TestException, so
     * the call itself returns a flow and the error appears only when a test collects it.
     */
    private var observeByReservationId: StatefulMock<Flow<List<InboxItemTuple>>> =
        StatefulMock.WithValue(flow { throw TestException() })
    /**
     * The suspend methods default to Fallback() with no exception, the same StatefulMock variant
     * that the Failure setters fill with an explicit exception.
     */
    private var getByItemId: StatefulMock<InboxItemTuple?> = StatefulMock.Fallback()
    private var update: StatefulMock<Unit> = StatefulMock.Fallback()
    private var updateStatus: StatefulMock<Unit> = StatefulMock.Fallback()
    private var save: StatefulMock<Unit> = StatefulMock.Fallback()
    private var findByReservationId: StatefulMock<List<InboxItemTuple>> = StatefulMock.Fallback()
    private var countUnreadInboxItems: StatefulMock<Flow<Int>> =
        StatefulMock.WithValue(flow { throw TestException() })

    fun observeByReservationIdSuccessfully(observeByReservationId: Flow<List<InboxItemTuple>>) =
        apply {
            this.observeByReservationId = StatefulMock.WithValue(observeByReservationId)
        }

    fun getByItemIdSuccessfully(getByItemId: InboxItemTuple?) = apply {
        this.getByItemId = StatefulMock.WithValue(getByItemId)
    }

    fun updateSuccessfully() = apply {
        update = StatefulMock.WithValue(Unit)
    }

    fun updateStatusSuccessfully() = apply {
        updateStatus = StatefulMock.WithValue(Unit)
    }

    fun saveSuccessfully() = apply {
        save = StatefulMock.WithValue(Unit)
    }

    fun findByReservationIdSuccessfully(findByReservationId: List<InboxItemTuple>) = apply {
        this.findByReservationId = StatefulMock.WithValue(findByReservationId)
    }

    fun countUnreadInboxItemsSuccessfully(countUnreadInboxItems: Flow<Int>) = apply {
        this.countUnreadInboxItems = StatefulMock.WithValue(countUnreadInboxItems)
    }

    /**
     * Wraps the throwing flow in WithValue, not Fallback, to match the Flow defaults:
     * observeByReservationId returns normally, and collecting the flow throws the given exception.
     */
    fun observeByReservationIdFailure(exception: Exception = TestException()) = apply {
        observeByReservationId = StatefulMock.WithValue(flow { throw exception })
    }

    fun getByItemIdFailure(exception: Exception = TestException()) = apply {
        getByItemId = StatefulMock.Fallback(exception)
    }

    fun updateFailure(exception: Exception = TestException()) = apply {
        update = StatefulMock.Fallback(exception)
    }

    fun updateStatusFailure(exception: Exception = TestException()) = apply {
        updateStatus = StatefulMock.Fallback(exception)
    }

    fun saveFailure(exception: Exception = TestException()) = apply {
        save = StatefulMock.Fallback(exception)
    }

    fun findByReservationIdFailure(exception: Exception = TestException()) = apply {
        findByReservationId = StatefulMock.Fallback(exception)
    }

    /**
     * As in observeByReservationIdFailure, the exception is raised when the returned flow is
     * collected, not when the method is called.
     */
    fun countUnreadInboxItemsFailure(exception: Exception = TestException()) = apply {
        countUnreadInboxItems = StatefulMock.WithValue(flow { throw exception })
    }

    /**
     * Each call creates a new anonymous repo, but all repos built from one builder read its shared
     * fields, so they see the same configuration, including later changes.
     */
    fun build(): InboxItemsLocalRepo = object : InboxItemsLocalRepo {
        override fun observeByReservationId(reservationId: String): Flow<List<InboxItemTuple>> {
            return observeByReservationId.getUnbundled()
        }

        override suspend fun getByItemId(itemId: Int): InboxItemTuple? {
            return getByItemId.getUnbundled()
        }

        override suspend fun update(inboxItemTuple: InboxItemTuple) {
            update.getUnbundled()
        }

        override suspend fun updateStatus(itemId: Int, actionStatus: InboxActionStatus) {
            updateStatus.getUnbundled()
        }

        override suspend fun save(items: List<InboxItemTuple>) {
            save.getUnbundled()
        }

        override suspend fun findByReservationId(reservationId: String?): List<InboxItemTuple> {
            return findByReservationId.getUnbundled()
        }

        override fun countUnreadInboxItems(reservationId: String): Flow<Int> {
            return countUnreadInboxItems.getUnbundled()
        }
    }
}
