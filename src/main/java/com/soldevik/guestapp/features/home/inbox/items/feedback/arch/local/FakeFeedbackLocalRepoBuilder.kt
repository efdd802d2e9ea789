/*
 * Builds a fake FeedbackLocalRepo for tests whose four methods return or throw whatever was last
 * configured through the chained setters. Each setter replaces one StatefulMock field and returns
 * the builder via apply. build() wraps the fields in an anonymous repo that reads them through
 * getUnbundled on every call and ignores the tuple and item id arguments.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.local

import com.soldevik.guestapp.database.feedback.FeedbackTuple
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakeFeedbackLocalRepoBuilder {
    private var save: StatefulMock<Unit> = StatefulMock.Fallback()
    private var saveAsSubmitted: StatefulMock<Unit> = StatefulMock.Fallback()
    private var getByItemId: StatefulMock<FeedbackTuple?> = StatefulMock.Fallback()
    /**
     * Unlike the other fields, the default is a WithValue holding a cold flow, so observeByItemId
     * returns normally and TestException is thrown only once the flow is collected.
     */
    private var observeByItemId: StatefulMock<Flow<FeedbackTuple?>> =
        StatefulMock.WithValue(flow { throw TestException() })

    fun saveSuccessfully() = apply {
        save = StatefulMock.WithValue(Unit)
    }

    fun saveAsSubmittedSuccessfully() = apply {
        saveAsSubmitted = StatefulMock.WithValue(Unit)
    }

    fun getByItemIdSuccessfully(getByItemId: FeedbackTuple?) = apply {
        this.getByItemId = StatefulMock.WithValue(getByItemId)
    }

    fun observeByItemIdSuccessfully(observeByItemId: Flow<FeedbackTuple?>) = apply {
        this.observeByItemId = StatefulMock.WithValue(observeByItemId)
    }

    fun saveFailure(exception: Exception = TestException()) = apply {
        save = StatefulMock.Fallback(exception)
    }

    fun saveAsSubmittedFailure(exception: Exception = TestException()) = apply {
        saveAsSubmitted = StatefulMock.Fallback(exception)
    }

    fun getByItemIdFailure(exception: Exception = TestException()) = apply {
        getByItemId = StatefulMock.Fallback(exception)
    }

    fun observeByItemIdFailure(exception: Exception = TestException()) = apply {
        // Failure is also wrapped in a flow instead of a Fallback, so the exception appears when
        // the flow is collected, not when observeByItemId is called.
        observeByItemId = StatefulMock.WithValue(flow { throw exception })
    }

    fun build(): FeedbackLocalRepo =
        object : FeedbackLocalRepo {
            override suspend fun save(feedbackTuple: FeedbackTuple) {
                save.getUnbundled()
            }

            override suspend fun saveAsSubmitted(feedbackTuple: FeedbackTuple) {
                saveAsSubmitted.getUnbundled()
            }

            override suspend fun getByItemId(itemId: Int): FeedbackTuple? {
                return getByItemId.getUnbundled()
            }

            override fun observeByItemId(itemId: Int): Flow<FeedbackTuple?> {
                return observeByItemId.getUnbundled()
            }
        }
}
