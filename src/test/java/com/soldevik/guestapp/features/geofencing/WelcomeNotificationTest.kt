/*
 * Drives GeofenceBroadcastReceiver with hand-built location-service intents and checks the welcome
 * notification work it schedules. wire signs in, loads and selects the sample reservation, and
 * registers a factory for WelcomeNotificationWorker. It also installs a component on ComponentApp
 * so the receiver is injected with the graph's objects when it is created. locationServiceReports
 * packs a Geofence into the extras the receiver reads, broadcasts it through a PendingIntent, then
 * idles the main looper so the receiver has run before any assertion.
 */
package com.soldevik.guestapp.features.geofencing

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import androidx.work.WorkInfo
import com.google.android.gms.location.Geofence
import com.soldevik.androidpermissionprovider.AndroidPermissionProviderImpl
import com.soldevik.currentactivity.CurrentActivityProviderImp
import com.soldevik.guestapp.R
import com.soldevik.guestapp.core.notifications.ChannelCreator
import com.soldevik.guestapp.di.geofencing.GeofencingModule
import com.soldevik.guestapp.di.pushnotification.PushNotificationModule
import com.soldevik.guestapp.features.home.GeofenceBroadcastReceiver
import com.soldevik.guestapp.features.home.GeofenceBroadcastReceiver_GeneratedInjector
import com.soldevik.guestapp.features.home.arch.worker.WelcomeNotificationWorker
import com.soldevik.guestapp.features.router.RouterActivity
import com.soldevik.guestapp.features.synchronization.BackgroundSchedulerImp
import com.soldevik.login.BackendRule
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.SelectReservationUseCase
import com.soldevik.synchronization.ComponentApp
import com.soldevik.synchronization.TestWork
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The welcome notification on arrival: the property's geofence fires, and an hour later the welcome shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class WelcomeNotificationTest {

    @get:Rule val rule = BackendRule()

    /**
     * Assigned in wire, which runs before each test, because it needs the signed-in graph.
     */
    private lateinit var work: TestWork
    /**
     * A getter, so each read lists the notifications posted so far, including those posted after
     * the delayed work ran.
     */
    private val notifications get() = shadowOf(rule.graph.app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun wire() {
        rule.signIn()
        val graph = rule.graph
        runBlocking {
            // The receiver is given getReservationUseCase, so the sample reservation res-1001 is
            // fetched and selected before any event arrives.
            graph.fetchReservations(FetchReservationsUseCase.Params(forceRefresh = true))
            graph.selectReservation(SelectReservationUseCase.Params("res-1001"))
        }
        val app = graph.app
        val push = PushNotificationModule.providePushNotificationManager(app)
        work = TestWork(app, mapOf(WelcomeNotificationWorker::class to { context, params ->
            WelcomeNotificationWorker(context, params, graph.dispatchers, ChannelCreator(app), push)
        }))
        (app as ComponentApp).component = object : GeofenceBroadcastReceiver_GeneratedInjector {
            override fun injectGeofenceBroadcastReceiver(receiver: GeofenceBroadcastReceiver) {
                receiver.geofenceManager = GeofencingModule.providesGeofenceManager(app, AndroidPermissionProviderImpl(CurrentActivityProviderImp), graph.logger)
                receiver.getReservationUseCase = graph.getReservation
                // Uses the same app as TestWork, so the work this scheduler enqueues appears in
                // work.infos.
                receiver.backgroundScheduler = BackgroundSchedulerImp(app)
                receiver.logger = graph.logger
            }
        }
    }

    @Test
    fun enteringThePropertysGeofenceShowsTheWelcomeAnHourLaterAndTappingItOpensTheStayGuide() {
        locationServiceReports(Geofence.GEOFENCE_TRANSITION_ENTER, PROPERTY)

        val scheduled = work.infos(WelcomeNotificationWorker::class).single()
        // State and delay are compared as one pair so a failure shows both; the delay must be
        // exactly one hour, 3,600,000 ms.
        assertEquals(WorkInfo.State.ENQUEUED to TimeUnit.HOURS.toMillis(1), scheduled.state to scheduled.initialDelayMillis)
        assertTrue(notifications.isEmpty())

        // Runs the delayed work now instead of waiting out the hour.
        work.runDelayed()

        assertEquals(WorkInfo.State.SUCCEEDED, work.finished(WelcomeNotificationWorker::class).single().state)
        val welcome = notifications.single()
        assertEquals("Welcome home", welcome.extras.getString("android.title"))
        // The intent saved inside the notification's PendingIntent is what a tap would start.
        val tap = shadowOf(welcome.contentIntent).savedIntent
        assertEquals(RouterActivity::class.java.name, tap.component?.className)
        // The default of 0 cannot equal a resource id, so a missing extra fails here instead of
        // passing by chance.
        assertEquals(R.id.fragment_stay_guide, tap.getIntExtra("destination", 0))
        assertEquals(R.navigation.navigation_home, tap.getIntExtra("navGraph", 0))
    }

    @Test
    fun leavingOrEnteringAnotherGeofenceOrAFailedEventSchedulesNothing() {
        // These are three events the receiver must ignore: an exit from the property, an entry to
        // a different fence, and an entry to the property that carries an error code.
        locationServiceReports(Geofence.GEOFENCE_TRANSITION_EXIT, PROPERTY)
        locationServiceReports(Geofence.GEOFENCE_TRANSITION_ENTER, "NYC-prop-999")
        locationServiceReports(Geofence.GEOFENCE_TRANSITION_ENTER, PROPERTY, error = 1000)

        assertTrue(work.infos(WelcomeNotificationWorker::class).isEmpty())
    }

    private companion object {
        /** The sample booking's property as its geofence is named: city code and property id. */
        const val PROPERTY = "NYC-prop-501"
    }

    /** Fires the receiver's pending intent the way the location service does, filling in the transition and fences. */
    private fun locationServiceReports(transition: Int, fenceId: String, error: Int? = null) {
        val app = rule.graph.app
        // build() requires a request id, a region and transition types, so a region is set even
        // though the tests vary only the id and the transition.
        val fence = Geofence.Builder().setRequestId(fenceId).setCircularRegion(40.74, -73.99, 100f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(transition).build()
        // The fence-list extra holds each fence marshalled to bytes, so the fence is written to a
        // Parcel and its bytes copied out. The Parcel is recycled after marshall has returned the
        // copy.
        val bytes = Parcel.obtain().run { (fence as Parcelable).writeToParcel(this, 0); marshall().also { recycle() } }
        val event = Intent().putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
        // The error extra is added only when given, so the other calls send events without one.
        error?.let { event.putExtra("gms_error_code", it) }
        // FLAG_MUTABLE lets send merge the event's extras into the target intent; an immutable
        // PendingIntent would drop them. The request code is the receiver's own constant.
        PendingIntent.getBroadcast(
            app, GeofenceBroadcastReceiver.GEOFENCING_REQUEST_CODE, Intent(app, GeofenceBroadcastReceiver::class.java),
            PendingIntent.FLAG_MUTABLE,
        ).send(app, 0, event)
        // Broadcast delivery is queued on the main looper, and idling it runs the receiver before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
