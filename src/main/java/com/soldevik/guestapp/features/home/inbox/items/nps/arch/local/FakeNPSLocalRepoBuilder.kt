/*
 * Builds a test NPSLocalRepo whose answers are chosen per method. Each method's state lives in a
 * StatefulMock property: the ...Successfully setters store a WithValue, and most ...Failure
 * setters store a Fallback holding the exception. Every setter returns the builder so calls can be
 * chained. The object from build reads these properties each time a method runs, and it ignores
 * the itemId and tuple arguments.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch.local

import com.soldevik.guestapp.database.nps.NPSTuple
import com.soldevik.guestapp.database.nps.NPSWithPromoteOptionsTuple
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class FakeNPSLocalRepoBuilder {

    private var save: StatefulMock<Unit> = StatefulMock.Fallback()

    private var getByItemId: StatefulMock<NPSWithPromoteOptionsTuple?> = StatefulMock.Fallback()

    /**
     * An unconfigured observation still returns a flow, and TestException is thrown only when that
     * flow is collected, because flow {} is cold.
     */
    private var observeByItemId: StatefulMock<Flow<NPSWithPromoteOptionsTuple>> =
        StatefulMock.WithValue(flow { throw TestException() })

    fun saveSuccessfully(): FakeNPSLocalRepoBuilder {
        save = StatefulMock.WithValue(Unit)
        return this
    }
    fun getByItemIdSuccessfully(
        getByItemId: NPSWithPromoteOptionsTuple?,
    ): FakeNPSLocalRepoBuilder {
        this.getByItemId = StatefulMock.WithValue(getByItemId)
        return this
    }

    fun observeByItemIdSuccessfully(
        observeByItemId: Flow<NPSWithPromoteOptionsTuple>,
    ): FakeNPSLocalRepoBuilder {
        this.observeByItemId = StatefulMock.WithValue(observeByItemId)
        return this
    }

    fun saveFailure(
        exception: Exception = TestException(),
    ): FakeNPSLocalRepoBuilder {
        save = StatefulMock.Fallback(exception)
        return this
    }

    fun getByItemIdFailure(
        exception: Exception = TestException(),
    ): FakeNPSLocalRepoBuilder {
        getByItemId = StatefulMock.Fallback(exception)
        return this
    }

    fun observeByItemIdFailure(
        exception: Exception = TestException(),
    ): FakeNPSLocalRepoBuilder {
        // This failure is stored as a value rather than a Fallback, so observeByItemId returns
        // normally and the exception only appears once the flow is collected.
        observeByItemId = StatefulMock.WithValue(flow { throw exception })
        return this
    }

    fun build(): NPSLocalRepo {
        return object : NPSLocalRepo {
            /**
             * Both save overloads read the same save property, so one saveSuccessfully or
             * saveFailure call sets up both.
             */
            override suspend fun save(npsTuple: NPSTuple) = save.getUnbundled()

            override suspend fun save(npsWithOptions: NPSWithPromoteOptionsTuple) =
                save.getUnbundled()

            override suspend fun getByItemId(itemId: Int): NPSWithPromoteOptionsTuple? =
                getByItemId.getUnbundled()

            override fun observeByItemId(itemId: Int): Flow<NPSWithPromoteOptionsTuple> =
                observeByItemId.getUnbundled()
        }
    }
}
