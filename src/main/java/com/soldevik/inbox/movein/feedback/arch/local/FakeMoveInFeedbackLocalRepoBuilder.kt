/*
 * Builds a test double of MoveInFeedbackLocalRepo. Each of its four operations answers from a
 * StatefulMock field, which chained success or failure calls set. Each configuring method replaces
 * the field for one operation and returns the builder, so the last call for an operation wins. The
 * repo returned by build reads these fields on every call rather than capturing them once, so
 * configuring the builder after build still changes how that repo answers.
 */
package com.soldevik.inbox.movein.feedback.arch.local

import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackEntity
import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackWithOptionsAndTagsEntity
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakeMoveInFeedbackLocalRepoBuilder {

    private var save: StatefulMock<Unit> = StatefulMock.Fallback()
    private var update: StatefulMock<Unit> = StatefulMock.Fallback()
    // Fails on collection until a flow is configured
    private var observeByItemId: StatefulMock<Flow<MoveInFeedbackWithOptionsAndTagsEntity>> =
        StatefulMock.WithValue(flow {
            throw TestException()
        })
    private var findByItemId: StatefulMock<MoveInFeedbackEntity?> = StatefulMock.Fallback()

    fun saveSuccessfully(): FakeMoveInFeedbackLocalRepoBuilder {
        save = StatefulMock.WithValue(Unit)
        return this
    }

    fun updateSuccessfully(): FakeMoveInFeedbackLocalRepoBuilder {
        update = StatefulMock.WithValue(Unit)
        return this
    }

    fun observeByItemIdSuccessfully(flow: Flow<MoveInFeedbackWithOptionsAndTagsEntity>): FakeMoveInFeedbackLocalRepoBuilder {
        observeByItemId = StatefulMock.WithValue(flow)
        return this
    }

    /**
     * Accepts null so a test can configure the lookup to find no row.
     */
    fun findByItemIdSuccessfully(findByItemId: MoveInFeedbackEntity?): FakeMoveInFeedbackLocalRepoBuilder {
        this.findByItemId = StatefulMock.WithValue(findByItemId)
        return this
    }

    fun saveFailure(exception: Exception = TestException()): FakeMoveInFeedbackLocalRepoBuilder {
        save = StatefulMock.Fallback(exception)
        return this
    }

    fun updateFailure(exception: Exception = TestException()): FakeMoveInFeedbackLocalRepoBuilder {
        update = StatefulMock.Fallback(exception)
        return this
    }

    /**
     * The failure is placed inside the flow rather than in a Fallback. That way observeByItemId
     * itself returns normally, and the exception is raised only when a test collects the flow.
     */
    fun observeByItemIdFailure(exception: Exception = TestException()): FakeMoveInFeedbackLocalRepoBuilder {
        observeByItemId = StatefulMock.WithValue(flow { throw exception })
        return this
    }

    fun findByItemIdFailure(exception: Exception = TestException()): FakeMoveInFeedbackLocalRepoBuilder {
        findByItemId = StatefulMock.Fallback(exception)
        return this
    }

    fun build(): MoveInFeedbackLocalRepo {
        return object : MoveInFeedbackLocalRepo {
            override suspend fun save(entity: MoveInFeedbackWithOptionsAndTagsEntity) = save.getUnbundled()

            override suspend fun update(entity: MoveInFeedbackEntity) = update.getUnbundled()

            /**
             * Returns a flow of non-null entities, which Kotlin accepts as an override of the
             * nullable flow type because Flow is covariant in its element type.
             */
            override fun observeByItemId(itemId: Int): Flow<MoveInFeedbackWithOptionsAndTagsEntity> = observeByItemId.getUnbundled()

            override suspend fun findByItemId(itemId: Int): MoveInFeedbackEntity? = findByItemId.getUnbundled()

        }
    }
}
