package com.soldevik.guestapp.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.hilt.work.HiltWorkerFactory
import androidx.navigation.findNavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soldevik.authentication.models.AccessToken
import com.soldevik.authentication.models.Token
import com.soldevik.authentication.models.expirationDay
import com.soldevik.guestapp.App
import com.soldevik.guestapp.R
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.guestapp.core.platform.cache.backfill.CacheBackfillInstaller.CacheBackfillInstallerEntryPoint
import com.soldevik.guestapp.di.cache.AndroidCacheModule
import com.soldevik.guestapp.features.home.HomeActivity
import com.soldevik.login.LoginActivity
import com.soldevik.stub.backend.Backend
import dagger.hilt.android.EarlyEntryPoints
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Path
import java.time.Duration
import java.util.Properties
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app's start (README, "Start the app"): App and the launcher SplashActivity run against the backend stand-in on
 * its sample data (port 18080, where the app's settings point); each activity the app starts is started in turn, and
 * every screen reached is saved as a PNG under the build folder's screens/.
 */
@RunWith(DeviceKeyStore.Runner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    private val app = RuntimeEnvironment.getApplication()
    private val cache by lazy { EarlyEntryPoints.get(app, CacheBackfillInstallerEntryPoint::class.java).cache() }
    private lateinit var backend: Backend
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun startBackend() {
        // frames come only as settle() advances the clock: an endless animation (the warm-up's) would keep setup() idling
        ShadowChoreographer.setPaused(true)
        backend = Backend.start(Path.of("stubs", "backend", "data"), 18080)
    }

    /** Closes the activities the test started, so that none of them lives on into the next test, then the stand-in. */
    @After
    fun stop() {
        started.forEach { it.close() }
        backend.stop()
    }

    @Test
    fun signedOutTheAppOpensTheLogin() {
        val screen = follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, "signed-out")

        assertEquals(LoginActivity::class.java, screen.javaClass)
        assertTrue((WorkManager.getInstance(app) as WorkManagerImpl).configuration.workerFactory is HiltWorkerFactory)
    }

    @Test
    fun aReturningGuestOpensHomeWithTheSampleReservation() {
        val home = startSignedIn("signed-in")

        assertEquals(HomeActivity::class.java, home.javaClass)
        assertEquals("res-1001", cache.get(Key.SelectedReservationID, String::class))
    }

    @Test
    fun myPlaceTabOpens() = openTab(R.id.navigation_bottom_tab_my_place, "my-place")

    @Test
    fun supportTabOpens() = openTab(R.id.navigation_bottom_tab_support, "support")

    @Test
    fun inboxTabOpens() = openTab(R.id.navigation_bottom_tab_inbox, "inbox")

    @Test
    fun moreTabOpens() = openTab(R.id.navigation_bottom_tab_more, "more")

    private fun openTab(tab: Int, name: String) {
        val home = startSignedIn("tab-$name")
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = tab
        settle(home)
        snap(home, "tab-$name")

        // a prompt the tab opens (the inbox's feedback sheet) is a dialog over the tab's screen
        val navController = home.findNavController(R.id.nav_host_container)
        val destination = navController.currentDestination!!.takeUnless { it is DialogFragmentNavigator.Destination }
            ?: navController.previousBackStackEntry!!.destination
        assertTrue(generateSequence(destination) { it.parent }.any { it.id == tab })
        val shown = (home as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        assertEquals(true, shown.childFragmentManager.primaryNavigationFragment?.isResumed)
    }

    /** A returning guest: signed in earlier with the token of the stand-in's sign-in link (kept as AuthManagerImp keeps
     * a session, in the app's encrypted cache), past the walkthrough, the sample reservation picked; the app starts
     * from its launcher. */
    private fun startSignedIn(name: String): Activity {
        post("api/magic-link?platform=ios", """{"username":"$GUEST"}""")
        val token = Uri.parse(backend.magicLink(GUEST)).lastPathSegment
        val signIn = post("api/signin", """{"method":"magic-link","email":"$GUEST","token":"$token"}""")
        val session = JSONObject(signIn).getJSONObject("data")
        val access = AccessToken(session.getString("accessToken"))
        AndroidCacheModule.provideEncryptedCache(app).run {
            add(Key.Token, Token(access.accessTokenValue, access.expirationDay))
            add(Key.RefreshToken, Token(session.getString("refreshToken"), 0L))
        }
        AndroidCacheModule.providesPersistedCache(app).add(Key.HasSeenWalkthrough, true)
        cache.add(Key.SelectedReservationID, "res-1001")
        return follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, name)
    }

    private fun post(path: String, body: String): String = (URL(backend.url() + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(body.toByteArray()) }
        check(responseCode == 200) { "$path: $responseCode" }
        inputStream.use { String(it.readBytes()) }
    }

    /** Starts [intent]'s activity and then each of the app's activities that it starts after it (not the system's, such
     * as the permission dialog); returns the last one. */
    private fun follow(intent: Intent, name: String): Activity {
        var next: Intent? = intent
        var activity: Activity? = null
        var step = 0
        while (next?.component != null && step < 8) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next!!.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(type, next).setup().also { started += it }.get()
            next = settle(activity)
            snap(activity, "$name-${++step}-${type.simpleName}")
        }
        return activity!!
    }

    /** Runs the app's main thread (frames, animations, delayed work) and gives its background work real time, until
     * it starts another activity or ~20 s pass; returns that activity's intent. */
    private fun settle(activity: Activity): Intent? {
        val started = shadowOf(app)
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            draw(activity.window.decorView)
            started.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun draw(view: View): Bitmap {
        val metrics = app.resources.displayMetrics
        view.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY),
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            .also { view.draw(Canvas(it)) }
    }

    private fun snap(activity: Activity, name: String) {
        screens.mkdirs()
        File(screens, "$name.png").outputStream().use { draw(activity.window.decorView).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private companion object {
        const val GUEST = "guest@example.com"

        /** screens/ in the build folder (target/ unless the build names another). */
        val screens: File = Properties().run {
            StartTest::class.java.getResourceAsStream("/com/android/tools/test_config.properties")!!.use { load(it) }
            File(getProperty("android_resource_apk")).resolveSibling("screens")
        }
    }
}
