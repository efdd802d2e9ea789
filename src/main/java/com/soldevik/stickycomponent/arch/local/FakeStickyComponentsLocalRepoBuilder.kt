/*
 * Builds a fake StickyComponentsLocalRepo for tests, with each repository operation backed by its
 * own StatefulMock field. The chainable Successfully and Failure methods replace one field each,
 * and build() returns an object whose methods resolve the matching field through getUnbundled on
 * every call. Because that object reads the builder's fields at call time, changing the builder
 * after build() still changes what the fake returns.
 */
package com.soldevik.stickycomponent.arch.local

import com.soldevik.guestapp.database.sticky.StickyComponentEntity
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakeStickyComponentsLocalRepoBuilder {
    private var insert: StatefulMock<Unit> = StatefulMock.Fallback()
    private var updateStickyComponentVisibility: StatefulMock<Unit> = StatefulMock.Fallback()
    /**
     * By default the returned flow fails with TestException only once it is collected, not when
     * observeStickyComponents is called.
     */
    private var observeStickyComponents: StatefulMock<Flow<List<StickyComponentEntity>>> = StatefulMock.WithValue(
        flow { throw TestException() }
    )
    private var findStickyComponent: StatefulMock<StickyComponentEntity?> = StatefulMock.Fallback()
    private var fetchStickyComponents: StatefulMock<List<StickyComponentEntity>> = StatefulMock.Fallback()

    fun insertSuccessfully(): FakeStickyComponentsLocalRepoBuilder {
        insert = StatefulMock.WithValue(Unit)

        return this
    }

    fun updateStickyComponentVisibilitySuccessfully(): FakeStickyComponentsLocalRepoBuilder {
        updateStickyComponentVisibility = StatefulMock.WithValue(Unit)

        return this
    }

    fun observeStickyComponentsSuccessfully(observeStickyComponents: Flow<List<StickyComponentEntity>>): FakeStickyComponentsLocalRepoBuilder {
        this.observeStickyComponents = StatefulMock.WithValue(observeStickyComponents)

        return this
    }

    /**
     * Passing null makes findStickyComponent report that no record exists for any item id.
     */
    fun findStickyComponentSuccessfully(findStickyComponent: StickyComponentEntity?): FakeStickyComponentsLocalRepoBuilder {
        this.findStickyComponent = StatefulMock.WithValue(findStickyComponent)

        return this
    }

    fun fetchStickyComponentsSuccessfully(fetchStickyComponents: List<StickyComponentEntity>): FakeStickyComponentsLocalRepoBuilder {
        this.fetchStickyComponents = StatefulMock.WithValue(fetchStickyComponents)

        return this
    }

    /**
     * The failure variants default to a new TestException but accept any exception to store in the
     * Fallback.
     */
    fun insertFailure(exception: Exception = TestException()): FakeStickyComponentsLocalRepoBuilder {
        insert = StatefulMock.Fallback(exception)

        return this
    }

    fun updateStickyComponentVisibilityFailure(exception: Exception = TestException()): FakeStickyComponentsLocalRepoBuilder {
        updateStickyComponentVisibility = StatefulMock.Fallback(exception)

        return this
    }

    /**
     * Unlike the other failures, this stores a working value, so the call itself succeeds and the
     * exception is thrown only when the returned flow is collected.
     */
    fun observeStickyComponentsFailure(exception: Exception = TestException()): FakeStickyComponentsLocalRepoBuilder {
        observeStickyComponents = StatefulMock.WithValue(flow { throw exception })

        return this
    }

    fun findStickyComponentFailure(exception: Exception = TestException()): FakeStickyComponentsLocalRepoBuilder {
        findStickyComponent = StatefulMock.Fallback(exception)

        return this
    }

    fun fetchStickyComponentsFailure(exception: Exception = TestException()): FakeStickyComponentsLocalRepoBuilder {
        fetchStickyComponents = StatefulMock.Fallback(exception)

        return this
    }

    /**
     * Each fake method returns the same configured result whatever item id, reservation id or
     * entity it receives, and insert stores nothing, so a later find or fetch does not see
     * inserted entities.
     */
    fun build(): StickyComponentsLocalRepo {
        return object : StickyComponentsLocalRepo {
            override suspend fun insert(stickyComponent: StickyComponentEntity) {
                insert.getUnbundled()
            }

            override suspend fun updateStickyComponentVisibility(itemId: Int, isVisible: Boolean) {
                updateStickyComponentVisibility.getUnbundled()
            }

            override fun observeStickyComponents(reservationId: String) = observeStickyComponents.getUnbundled()

            override suspend fun findStickyComponent(itemId: Int): StickyComponentEntity? {
                return findStickyComponent.getUnbundled()
            }

            override suspend fun fetchStickyComponents(reservationId: String): List<StickyComponentEntity> {
                return fetchStickyComponents.getUnbundled()
            }
        }
    }
}
