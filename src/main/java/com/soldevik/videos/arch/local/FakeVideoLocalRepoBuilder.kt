/*
 * Assembles a VideoLocalRepo test double whose three operations are each driven by a StatefulMock
 * slot. The success and failure methods replace a slot and return the builder so calls chain, and
 * the last call for an operation wins. The built object reads the builder's fields at call time,
 * so slots changed after build still affect it.
 */
package com.soldevik.videos.arch.local

import com.soldevik.guestapp.database.video.VideoEntity
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.videos.models.VideoCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakeVideoLocalRepoBuilder {
    // Every operation fails until a success is configured
    private var save: StatefulMock<Unit> = StatefulMock.Fallback()
    private var delete: StatefulMock<Unit> = StatefulMock.Fallback()
    /**
     * Observation is always a WithValue holding a flow, so a failure appears only when the flow is
     * collected, not when observeByCategory is called.
     */
    private var observeByCategory: StatefulMock<out Flow<List<VideoEntity>>> =
        StatefulMock.WithValue(flow<List<VideoEntity>> { throw TestException() })

    fun saveSuccessfully(): FakeVideoLocalRepoBuilder {
        save = StatefulMock.WithValue(Unit)
        return this
    }

    fun deleteSuccessfully(): FakeVideoLocalRepoBuilder {
        delete = StatefulMock.WithValue(Unit)
        return this
    }

    fun observeByCategorySuccessfully(observeByCategory: Flow<List<VideoEntity>>): FakeVideoLocalRepoBuilder {
        this.observeByCategory = StatefulMock.WithValue(observeByCategory)
        return this
    }

    /**
     * Defaults to a new TestException, but any exception can be passed so a test can check which
     * one comes out.
     */
    fun saveFailure(exception: Exception = TestException()): FakeVideoLocalRepoBuilder {
        save = StatefulMock.Fallback(exception)
        return this
    }

    fun deleteFailure(exception: Exception = TestException()): FakeVideoLocalRepoBuilder {
        delete = StatefulMock.Fallback(exception)
        return this
    }

    /**
     * As with the default, the exception is thrown on collection, for example inside the use
     * case's emitAll, not from the call itself.
     */
    fun observeByCategoryFailure(exception: Exception = TestException()): FakeVideoLocalRepoBuilder {
        observeByCategory = StatefulMock.WithValue(flow<List<VideoEntity>> { throw exception })
        return this
    }

    fun build(): VideoLocalRepo {
        return object : VideoLocalRepo {
            override suspend fun save(videos: List<VideoEntity>) {
                save.getUnbundled()
            }

            override suspend fun delete(videos: List<VideoEntity>) {
                delete.getUnbundled()
            }

            /**
             * Both arguments are ignored, so every call gets the same configured flow whatever
             * reservation or category is passed.
             */
            override suspend fun observeByCategory(
                reservationId: String,
                category: VideoCategory
            ): Flow<List<VideoEntity>> {
                return observeByCategory.getUnbundled()
            }
        }
    }
}
