/*
 * Builds a fake RatingLocalRepo for tests, where every method answers with a preset outcome held
 * in a StatefulMock field. Each Successfully or Failure call swaps one outcome and returns the
 * builder, so calls chain and the last call for a method wins. The object from build reads these
 * fields on each call, not at build time, so changes made after build still reach it. It also
 * ignores the passed rating and itemId, so every id gets the same answer.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch.local

import com.soldevik.guestapp.database.rating.RatingTuple
import com.soldevik.guestapp.database.rating.RatingWithPromoteOptionsTuple
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakeRatingLocalRepoBuilder {

    private var save: StatefulMock<Unit> = StatefulMock.Fallback()
    private var saveWithPromoteOptions: StatefulMock<Unit> = StatefulMock.Fallback()
    private var getByItemId: StatefulMock<RatingWithPromoteOptionsTuple?> = StatefulMock.Fallback()
    /**
     * Defaults to a flow that throws TestException only once collected, so calling observeByItemId
     * returns normally and the error reaches the collector.
     */
    private var observeByItemId: StatefulMock<Flow<RatingWithPromoteOptionsTuple>> =
        StatefulMock.WithValue(
            value = flow { throw TestException() }
        )

    fun saveSuccessfully(): FakeRatingLocalRepoBuilder = apply {
        save = StatefulMock.WithValue(Unit)
    }

    fun saveWithPromoteOptionsSuccessfully(): FakeRatingLocalRepoBuilder = apply {
        saveWithPromoteOptions = StatefulMock.WithValue(Unit)
    }

    fun getByItemIdSuccessfully(
        getByItemId: RatingWithPromoteOptionsTuple?
    ): FakeRatingLocalRepoBuilder = apply {
        // A null argument is stored as a real value, so getByItemId then returns null as a
        // not-found answer instead of failing.
        this.getByItemId = StatefulMock.WithValue(getByItemId)
    }

    fun observeByItemIdSuccessfully(
        observeByItemId: Flow<RatingWithPromoteOptionsTuple>
    ): FakeRatingLocalRepoBuilder = apply {
        this.observeByItemId = StatefulMock.WithValue(observeByItemId)
    }

    fun saveFailure(
        exception: Exception = TestException()
    ): FakeRatingLocalRepoBuilder = apply {
        save = StatefulMock.Fallback(exception)
    }

    fun saveWithPromoteOptionsFailure(
        exception: Exception = TestException()
    ): FakeRatingLocalRepoBuilder = apply {
        saveWithPromoteOptions = StatefulMock.Fallback(exception)
    }

    fun getByItemIdFailure(
        exception: Exception = TestException()
    ): FakeRatingLocalRepoBuilder = apply {
        getByItemId = StatefulMock.Fallback(exception)
    }

    fun observeByItemIdFailure(
        exception: Exception = TestException()
    ): FakeRatingLocalRepoBuilder = apply {
        // Unlike the other failures, this exception is wrapped in a flow rather than a Fallback,
        // so observeByItemId returns and the exception is thrown only on collection.
        observeByItemId = StatefulMock.WithValue(value = flow { throw exception })
    }

    /**
     * Each override ignores its arguments and delegates to getUnbundled on the builder field of
     * the same name.
     */
    fun build(): RatingLocalRepo {
        return object : RatingLocalRepo {
            override suspend fun save(rating: RatingTuple) {
                save.getUnbundled()
            }

            override suspend fun saveWithPromoteOptions(
                ratingWithPromoteOptionsTuple: RatingWithPromoteOptionsTuple
            ) {
                saveWithPromoteOptions.getUnbundled()
            }

            override suspend fun getByItemId(itemId: Int): RatingWithPromoteOptionsTuple? {
                return getByItemId.getUnbundled()
            }

            override fun observeByItemId(itemId: Int): Flow<RatingWithPromoteOptionsTuple> {
                return observeByItemId.getUnbundled()
            }
        }
    }
}
