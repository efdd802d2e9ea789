/*
 * Checks that after prompts are fetched, observing the move-out for the selected booking returns
 * the stay's move-out with its state and checkout time. Both use cases are built as their modules
 * build them, over a MoveInGraph. They share one move-out local repository: the prompts fetch runs
 * first, and the observer then reads the move-out through that same repository.
 */
package com.soldevik.myplace.moveout

import com.soldevik.enums.MoveOutState
import com.soldevik.guestapp.di.inbox.InboxListModule
import com.soldevik.guestapp.di.inbox.InboxModule
import com.soldevik.guestapp.di.moveout.MoveOutModule
import com.soldevik.guestapp.di.myplace.MyPlaceModule
import com.soldevik.guestapp.di.prompts.PromptsModule
import com.soldevik.login.BackendRule
import com.soldevik.movein.MoveInGraph
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class MoveOutTest {

    @get:Rule val rule = BackendRule()

    @Test
    fun theMoveOutOfTheStayComesWithThePromptsAndIsShownForTheSelectedBooking() {
        val graph = MoveInGraph(rule)
        val account = graph.account
        // as MoveOutModule, PromptsModule and MyPlaceModule build them
        val moveOutLocalRepo = MoveOutModule.providesMoveOutLocalRepo(account.database)
        val fetchPrompts = PromptsModule.provideFetchPromptsUseCase(
            graph.dispatchers, PromptsModule.providesPromptsRemoteRepo(account.authenticatedRetrofit), moveOutLocalRepo,
            InboxListModule.providesInboxItemsLocalRepo(account.database), InboxModule.provideInboxItemMapper(),
        )
        val module = MyPlaceModule()
        val observeMoveOut = module.providesObserveMoveOutUseCase(graph.dispatchers, account.getReservation, moveOutLocalRepo, module.providesMoveOutMapper())

        runBlocking { fetchPrompts(Unit) }
        // first() takes the first emission after the fetch, and !! fails the test if it is null.
        val moveOut = runBlocking { observeMoveOut.produce(Unit).first()!! }
        assertEquals(MoveOutState.DISABLED, moveOut.state)
        // isEqual compares instants, so the stored date may carry any offset.
        assertTrue(moveOut.checkoutDate.isEqual(ZonedDateTime.of(2027, 10, 31, 10, 0, 0, 0, ZoneOffset.UTC)))
    }
}
