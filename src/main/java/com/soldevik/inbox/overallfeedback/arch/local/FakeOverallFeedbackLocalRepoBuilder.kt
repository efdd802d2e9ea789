/*
 * Builds an OverallFeedbackLocalRepo whose four operations answer from StatefulMock fields instead
 * of storage. Chainable setters overwrite a field with a value or a failure, and the last call
 * wins. The repo from build() reads these fields on every call, so setters applied after build
 * still change its answers.
 */
package com.soldevik.inbox.overallfeedback.arch.local

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakeOverallFeedbackLocalRepoBuilder {

    private var save: StatefulMock<Unit> = StatefulMock.Fallback()
    private var update: StatefulMock<Unit> = StatefulMock.Fallback()
    /**
     * Unlike the other defaults, this one is a value: a cold flow that throws TestException only
     * when collected, not when observeByItemId is called.
     */
    private var observeByItemId: StatefulMock<Flow<OverallFeedbackEntity>> =
        StatefulMock.WithValue(flow { throw TestException() })
    private var findByItemId: StatefulMock<OverallFeedbackEntity?> = StatefulMock.Fallback()

    fun saveSuccessfully() = apply {
        save = StatefulMock.WithValue(Unit)
    }

    fun updateSuccessfully() = apply {
        update = StatefulMock.WithValue(Unit)
    }

    fun observeByItemIdSuccessfully(observeByItemId: Flow<OverallFeedbackEntity>) = apply {
        this.observeByItemId = StatefulMock.WithValue(observeByItemId)
    }

    fun findByItemIdSuccessfully(findByItemId: OverallFeedbackEntity?) = apply {
        this.findByItemId = StatefulMock.WithValue(findByItemId)
    }

    fun saveFailure(exception: Exception = TestException()) = apply {
        save = StatefulMock.Fallback(exception)
    }

    fun updateFailure(exception: Exception = TestException()) = apply {
        update = StatefulMock.Fallback(exception)
    }

    /**
     * The exception is wrapped in the flow, so observeByItemId returns normally and the error
     * reaches the collector.
     */
    fun observeByItemIdFailure(exception: Exception = TestException()) = apply {
        this.observeByItemId = StatefulMock.WithValue(flow { throw exception })
    }

    fun findByItemIdFailure(exception: Exception = TestException()) = apply {
        findByItemId = StatefulMock.Fallback(exception)
    }

    /**
     * Arguments are ignored: every call gives the same configured outcome, whatever entity or
     * itemId is passed.
     */
    fun build(): OverallFeedbackLocalRepo = object : OverallFeedbackLocalRepo {

        override suspend fun save(entity: OverallFeedbackEntity) = save.getUnbundled()

        override suspend fun update(entity: OverallFeedbackEntity) = update.getUnbundled()

        override fun observeByItemId(itemId: Int): Flow<OverallFeedbackEntity?> = observeByItemId.getUnbundled()

        override suspend fun findByItemId(itemId: Int): OverallFeedbackEntity? = findByItemId.getUnbundled()
    }
}
