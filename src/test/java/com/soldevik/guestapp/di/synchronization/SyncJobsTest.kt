/*
 * Runs the app's background sync workers through TestWork against the backend that BackendRule
 * provides. Each test wires its workers by hand from the rule's graph and the feature graphs.
 * TestWork receives a factory for each worker class a test expects to execute; other workers are
 * only inspected as scheduled entries. The tests check the periodic schedule and its cancellation,
 * the profile and logger tagging done by the set-up worker, and that the locale and hourly inbox
 * syncs write the server's data into the database.
 */
package com.soldevik.guestapp.di.synchronization

import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.zendesk.ZendeskModule
import com.soldevik.guestapp.features.home.inbox.arch.worker.InboxItemsFetchWorker
import com.soldevik.guestapp.features.home.support.arch.worker.CleaningConfigurationFetchWorker
import com.soldevik.guestapp.features.synchronization.LocaleDataSyncWorker
import com.soldevik.guestapp.features.synchronization.SetUpServicesWorker
import com.soldevik.inbox.arch.InboxGraph
import com.soldevik.login.AccountGraph
import com.soldevik.login.BackendRule
import com.soldevik.movein.MoveInGraph
import com.soldevik.support.SupportGraph
import com.soldevik.support.cases.arch.worker.FetchSupportCasesWorker
import com.soldevik.synchronization.PeriodicalSchedulerConfig
import com.soldevik.synchronization.TestWork
import com.soldevik.update.arch.forceupdater.ForceUpdater
import com.soldevik.user.arch.worker.UserFetchWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Background sync: the periodic syncs, the services' set-up after sign-in, and the content re-fetched for a new locale. */
@RunWith(RobolectricTestRunner::class)
class SyncJobsTest {

    @get:Rule val rule = BackendRule()

    /**
     * A ForceUpdater that reports no update is needed and does nothing when asked to force one.
     */
    private val noUpdate = object : ForceUpdater {
        override suspend fun forceUpdateIfNeeded() = Unit
        override suspend fun needsUpdate() = false
    }

    @Test
    fun theFetcherSchedulesEachSyncAtItsIntervalTheyRunAndSigningOutCancelsThem() {
        rule.signIn()
        val graph = rule.graph
        // Only UserFetchWorker gets a factory, because its stored profile is the result this test
        // waits for.
        val work = TestWork(graph.app, mapOf(
            UserFetchWorker::class to { context, params -> UserFetchWorker(context, params, graph.dispatchers, noUpdate, graph.fetchAndStoreUser) },
        ))
        val scheduler = SynchronizationModule.providePeriodicalScheduler(graph.app)

        // fetch enqueues all the periodic work at once, and the checks below read what WorkManager
        // recorded.
        SynchronizationModule.provideFetcher(scheduler).fetch()

        // Expected repeat interval in hours for each worker. The loop converts them, so 12 hours
        // must appear as 43,200,000 ms and 1 hour as 3,600,000 ms.
        val hours = mapOf(UserFetchWorker::class to 12L, InboxItemsFetchWorker::class to 1L, FetchSupportCasesWorker::class to 1L,
            CleaningConfigurationFetchWorker::class to 24L)
        hours.forEach { (worker, every) ->
            val info = work.infos(worker).single()
            // single() above also fails if fetch scheduled no entry, or more than one, for a
            // worker class.
            assertEquals(TimeUnit.HOURS.toMillis(every), info.periodicityInfo?.repeatIntervalMillis)
            assertEquals(NetworkType.CONNECTED, info.constraints.requiredNetworkType)
            assertTrue(info.tags.contains(PeriodicalSchedulerConfig.PERIODICAL_SCHEDULER_TAG))
        }
        // Waits until the user fetch has run and stored a profile, showing the scheduled work
        // actually executes.
        work.waitFor { profile(graph) != null }

        scheduler.cancelSchedulerWork()
        // Collecting the four states into a set collapses them to one element, so any state other
        // than CANCELLED makes the sets differ.
        assertEquals(setOf(WorkInfo.State.CANCELLED), hours.keys.map { work.infos(it).single().state }.toSet())
    }

    @Test
    fun theServicesAreSetUpForTheSignedInGuest() {
        rule.signIn()
        val graph = rule.graph
        // Built from the graph's own repositories, so the profile the use case stores is the one
        // profile(graph) reads back.
        val setUp = SynchronizationModule.provideSetUpServicesUseCase(
            graph.dispatchers, graph.fetchAndStoreUser, graph.userLocalRepo, graph.analyticsTracker,
            ZendeskModule.provideSupportProvider(graph.app, graph.settings), graph.datadog,
        )
        val work = TestWork(graph.app, mapOf(
            SetUpServicesWorker::class to { context, params -> SetUpServicesWorker(context, params, graph.dispatchers, setUp) },
        ))

        // Enqueued directly as one-time work, and the next assertion reads its final state from
        // work.finished.
        work.workManager.enqueue(OneTimeWorkRequest.from(SetUpServicesWorker::class.java))

        assertEquals(WorkInfo.State.SUCCEEDED, work.finished(SetUpServicesWorker::class).single().state)
        // The set-up fetched and stored the signed-in guest's profile with the backend's user id.
        assertEquals("user-3001", profile(graph)?.userId)
        graph.logger.info("sync", "after set-up")
        // Logging one line after set-up shows the last entry under that tag carries the analytics
        // id, which differs from the profile's userId.
        assertTrue(ShadowLog.getLogsForTag("Datadog").last().msg.contains("user-id=analytics-3001"))
    }

    @Test
    fun aNewLocaleFetchesTheInboxAndTheMoveInAgainAfterTheServicesAreSetUp() {
        val inbox = InboxGraph(rule)
        val support = SupportGraph(rule)
        val moveIn = MoveInGraph(rule)
        val graph = rule.graph
        // Uses the app's InboxModule wiring over the feature graphs, so the sync runs the same use
        // case the app builds.
        val fetchInboxItems = fetchInboxItemsUseCase(graph, inbox, support)
        val setUp = SynchronizationModule.provideSetUpServicesUseCase(
            graph.dispatchers, graph.fetchAndStoreUser, graph.userLocalRepo, graph.analyticsTracker, support.supportProvider, graph.datadog,
        )
        val work = TestWork(graph.app, mapOf(
            SetUpServicesWorker::class to { context, params -> SetUpServicesWorker(context, params, graph.dispatchers, setUp) },
            LocaleDataSyncWorker::class to { context, params ->
                LocaleDataSyncWorker(
                    context, params, graph.dispatchers, moveIn.fetchMoveIn, fetchInboxItems, graph.fetchReservations,
                    LocaleProviderModule.provideLocaleProvider(graph.app), graph.logger,
                )
            },
        ))
        // The sync refreshes the stored items: item 8, stored in another language, comes back in the server's.
        runBlocking {
            // Fetching the first page stores the server's inbox, so there is a row to alter.
            inbox.fetchNextPage(Unit)
            val stored = inbox.localRepo.findByReservationId("res-1001").first { it.itemId == 8 }
            // Besides the foreign subject, updatedAt is moved one day earlier, so the stored copy
            // is older than the server's version.
            inbox.localRepo.save(listOf(stored.copy(subject = "Wie war die Reinigung?", updatedAt = stored.updatedAt.minusDays(1))))
        }

        // Posted through the background scheduler the app uses rather than enqueued directly, so
        // the scheduler's request is what runs.
        SynchronizationModule.providesBackgroundScheduler(graph.app).post(LocaleDataSyncWorker::class)

        assertEquals(WorkInfo.State.SUCCEEDED, work.finished(LocaleDataSyncWorker::class).single().state)
        runBlocking {
            // The sync replaced the altered subject with the server's.
            assertEquals("How was your cleaning?", graph.database.inboxItemsDao().getByItemId(8)?.subject)
            // first() takes the flow's current value; a non-null value shows the move-in for
            // res-1001 was fetched and stored.
            assertTrue(graph.database.moveInDao().observeByReservationId("res-1001").first() != null)
        }
    }

    @Test
    fun theHourlyInboxSyncFillsAnInboxThatHasNothingStoredYet() {
        val inbox = InboxGraph(rule)
        val support = SupportGraph(rule)
        val graph = rule.graph
        val fetchInboxItems = fetchInboxItemsUseCase(graph, inbox, support)
        val work = TestWork(graph.app, mapOf(
            InboxItemsFetchWorker::class to { context, params ->
                InboxItemsFetchWorker(context, params, graph.dispatchers, noUpdate, fetchInboxItems)
            },
        ))

        work.workManager.enqueue(OneTimeWorkRequest.from(InboxItemsFetchWorker::class.java))

        assertEquals(WorkInfo.State.SUCCEEDED, work.finished(InboxItemsFetchWorker::class).single().state)
        // Nothing was stored before this run, so items 1 to 9 all come from this one sync; sorting
        // removes any dependence on storage order.
        assertEquals((1..9).toList(), runBlocking { inbox.localRepo.findByReservationId("res-1001").map { it.itemId }.sorted() })
    }

    /** The inbox sync's use case, as the app's inbox module builds it. */
    private fun fetchInboxItemsUseCase(graph: AccountGraph, inbox: InboxGraph, support: SupportGraph) =
        com.soldevik.guestapp.di.inbox.InboxModule.provideFetchInboxItemsUseCase(
            graph.dispatchers, graph.getReservation, inbox.mapper, inbox.remoteRepo, inbox.localRepo, inbox.initSticky,
            support.chatMapper, support.chats,
        )

    /**
     * Blocks for the first value of the profile flow, which the tests treat as null until a
     * profile is stored.
     */
    private fun profile(graph: AccountGraph) = runBlocking { graph.userLocalRepo.getProfile().first() }
}
