/*
 * Builds test doubles of HomePermissionRequestManager whose results are set through chained calls.
 * Each setter stores a StatefulMock for one method, and both start as Fallback. The object from
 * build reads the builder's current properties on every call, so setters called after build still
 * change its behaviour.
 */
package com.soldevik.guestapp.features.home.arch.viewmodel

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled

class FakeHomePermissionRequestManagerBuilder {

    private var calculateActions: StatefulMock<Unit> = StatefulMock.Fallback()
    private var nextAction: StatefulMock<PermissionAction> = StatefulMock.Fallback()

    fun calculateActionsSuccessfully(): FakeHomePermissionRequestManagerBuilder = apply {
        calculateActions = StatefulMock.WithValue(Unit)
    }

    fun nextActionSuccessfully(
        nextAction: PermissionAction,
    ): FakeHomePermissionRequestManagerBuilder = apply {
        this.nextAction = StatefulMock.WithValue(nextAction)
    }

    fun calculateActionsFailure(
        exception: Exception = TestException(),
    ): FakeHomePermissionRequestManagerBuilder = apply {
        // The failure setters also use Fallback, but they carry the given exception.
        calculateActions = StatefulMock.Fallback(exception)
    }

    fun nextActionFailure(
        exception: Exception = TestException(),
    ): FakeHomePermissionRequestManagerBuilder = apply {
        nextAction = StatefulMock.Fallback(exception)
    }

    fun build(): HomePermissionRequestManager {
        return object : HomePermissionRequestManager {
            override fun calculateActions() = calculateActions.unbundled
            override fun nextAction(): PermissionAction = nextAction.unbundled
        }
    }
}
