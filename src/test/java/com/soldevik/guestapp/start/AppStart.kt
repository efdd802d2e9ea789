package com.soldevik.guestapp.start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.impl.WorkManagerImpl
import com.soldevik.guestapp.App
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.guestapp.core.platform.cache.backfill.CacheBackfillInstaller.CacheBackfillInstallerEntryPoint
import com.soldevik.guestapp.database.GuestAppDatabaseImp
import com.soldevik.guestapp.di.cache.AndroidCacheModule
import com.soldevik.guestapp.features.reservations.list.ReservationsActivity
import com.soldevik.guestapp.features.router.RouterActivity
import com.soldevik.stub.backend.Backend
import dagger.hilt.android.EarlyEntryPoints
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Path
import java.time.Duration
import java.util.Properties
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app as a phone runs it, for tests that start it as a user does (README, "Start the app"): App and its launcher
 * against the backend stand-in on its sample data (port 18080, where the app's settings point); each activity the app
 * starts is started in turn, and every screen reached is saved as a PNG under the build folder's screens/.
 */
@RunWith(DeviceKeyStore.Runner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppStart {

    protected val app = RuntimeEnvironment.getApplication()
    protected val cache by lazy { EarlyEntryPoints.get(app, CacheBackfillInstallerEntryPoint::class.java).cache() }
    protected lateinit var backend: Backend
    private val started = mutableListOf<ActivityController<*>>()

    /** The host as a phone has it before the app runs, with nothing left from an earlier test of this JVM. */
    @Before
    fun startHost() {
        freshComposeDispatcher()
        freshWorkManager()
        freshDatabase()
        // frames come only as settle() advances the clock: an endless animation (the warm-up's) would keep setup() idling
        ShadowChoreographer.setPaused(true)
        // a phone names the app's process after its package; Robolectric leaves it null, so WorkManager would take the
        // app for a secondary process and schedule nothing
        app.applicationInfo.processName = app.packageName
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // a phone's screen has the portrait feature, which Plaid's Link requires; Robolectric declares no features
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_SCREEN_PORTRAIT, true)
        backend = Backend.start(Path.of("stubs", "backend", "data"), 18080)
    }

    /** Closes the activities the test started, so that none of them lives on into the next test, then the stand-in. */
    @After
    fun stopHost() {
        started.forEach { it.close() }
        backend.stop()
    }

    /** Robolectric keeps Compose's AndroidUiDispatcher per thread: a dispatch that an earlier test left scheduled is
     * dropped at the looper reset but stays flagged, and no later composition runs. A phone's looper is never wiped. */
    private fun freshComposeDispatcher() {
        val type = AndroidUiDispatcher::class.java
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        val current = (field("currentThread").get(null) as ThreadLocal<*>).get()
        for (context in listOfNotNull(current, AndroidUiDispatcher.Main)) {
            val dispatcher = (context as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
            synchronized(field("lock").get(dispatcher)) {
                field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
                field("scheduledFrameDispatch").setBoolean(dispatcher, false)
                (field("toRunTrampolined").get(dispatcher) as ArrayDeque<*>).clear()
                (field("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
            }
        }
    }

    /** WorkManager keeps its instance in a static bound to the first test's app; a phone's process starts with none. */
    private fun freshWorkManager() {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /** The app keeps its database in a static, open on an earlier test's files; a phone's process opens its own. */
    private fun freshDatabase() {
        val instance = GuestAppDatabaseImp::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as GuestAppDatabaseImp?)?.close()
        instance.set(null, null)
    }

    /** A guest past the walkthrough (an earlier first run) signed in with the sign-in link that the stand-in mailed,
     * opened as the OS opens it: RouterActivity, login, the warm-up, which lists the guest's stays; the guest picks the
     * one at [stay] (an address); returns home. */
    protected fun startSignedIn(name: String, stay: String = CHELSEA): Activity {
        AndroidCacheModule.providesPersistedCache(app).add(Key.HasSeenWalkthrough, true)
        post("api/magic-link?platform=ios", """{"username":"$GUEST"}""")
        val stays = follow(Intent(Intent.ACTION_VIEW, Uri.parse(backend.magicLink(GUEST))).setClassName(app, RouterActivity::class.java.name), name) {
            it is ReservationsActivity
        }
        settleUntil(stays) { stay in it }
        snap(stays, "$name-stays")
        check(click(stays, stay)) { "no stay at $stay" }
        return follow(settle(stays) ?: error("picking a stay opened nothing"), name)
    }

    protected fun post(path: String, body: String): String = (URL(backend.url() + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(body.toByteArray()) }
        check(responseCode == 200) { "$path: $responseCode" }
        inputStream.use { String(it.readBytes()) }
    }

    /** Starts [intent]'s activity and then each of the app's activities that it starts after it (not the system's, such
     * as the permission dialog), up to the first that is [last]; returns the last one. */
    protected fun follow(intent: Intent, name: String, last: (Activity) -> Boolean = { false }): Activity {
        var next: Intent? = intent
        var activity: Activity? = null
        var step = 0
        while (next?.component != null && step < 8) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next!!.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(type, next).setup().also { started += it }.get()
            next = if (last(activity)) null else settle(activity)
            snap(activity, "$name-${++step}-${type.simpleName}")
        }
        return activity!!
    }

    /** The phone turns: [activity] is destroyed and made anew as on a configuration change, its view models kept;
     * returns the new one. */
    protected fun turn(activity: Activity): Activity {
        val controller = started.first { it.get() === activity }
        try {
            controller.recreate()
        } catch (e: NullPointerException) {
            // Robolectric hands the new window its focus before its first frame, which frames held back (startHost)
            // have not drawn yet: the frame comes as the clock moves on, then the focus
            if (e.stackTrace.first { it.className != "java.util.Objects" }.methodName != "windowFocusChanged") throw e
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            controller.windowFocusChanged(true).topActivityResumed(true)
        }
        return controller.get() as Activity
    }

    /** Runs the app's main thread (frames, animations, delayed work) and gives its background work real time, until
     * it starts another activity or [seconds] pass; returns that activity's intent. */
    protected fun settle(activity: Activity, seconds: Int = 20): Intent? {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            draw(activity.window.decorView)
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** Runs the main thread and gives background work real time until [shown] holds or ~20 s pass. */
    protected fun settleUntil(activity: Activity, shown: (List<String>) -> Boolean): List<String> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            draw(activity.window.decorView)
            texts(activity).let { if (shown(it)) return it }
            Thread.sleep(50)
        }
        return texts(activity)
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

    protected fun snap(activity: Activity, name: String) {
        screens.mkdirs()
        File(screens, "$name.png").outputStream().use { draw(activity.window.decorView).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Every text the screen shows: the views' texts and the Compose texts and content descriptions. */
    protected fun texts(activity: Activity): List<String> = buildList {
        fun collect(view: View) {
            if (view is TextView && view.isShown && view.text.isNotEmpty()) add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        semanticsNodes(activity.window.decorView).forEach { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { add(it) }
        }
    }

    /** Taps the first enabled Compose control that shows [text], or else the view that shows it (or its clickable parent). */
    protected fun click(activity: Activity, text: String): Boolean {
        for (node in semanticsNodes(activity.window.decorView)) {
            val onClick = node.config.getOrNull(SemanticsActions.OnClick) ?: continue
            if (node.config.getOrNull(SemanticsProperties.Disabled) != null) continue
            val shown = buildList { fun walk(n: SemanticsNode) { n.config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }; n.config.getOrNull(SemanticsProperties.ContentDescription)?.let { addAll(it) }; n.children.forEach { walk(it) } }; walk(node) }
            if (shown.any { it.contains(text, ignoreCase = true) }) return onClick.action?.invoke() ?: false
        }
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString().contains(text, true)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val view = find(activity.window.decorView) ?: return false
        return (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
    }

    /** The semantics nodes of every Compose root under [view], each root's tree parents first ([merged]: as
     * accessibility merges them). */
    protected fun semanticsNodes(view: View, merged: Boolean = false): List<SemanticsNode> = buildList {
        fun walk(node: SemanticsNode) { add(node); node.children.forEach { walk(it) } }
        if (view is RootForTest) walk(with(view.semanticsOwner) { if (merged) rootSemanticsNode else unmergedRootSemanticsNode })
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(semanticsNodes(view.getChildAt(i), merged))
    }

    /** The root view of every window on screen, in the order they were added: activities', dialogs' and sheets'. */
    protected fun windowRoots(): List<View> = WindowManagerGlobal.getInstance().run { viewRootNames.map { getRootView(it) } }

    protected companion object {
        const val GUEST = "guest@example.com"
        const val CHELSEA = "210 West 21st Street, Apt 5B, New York, NY 10011"

        /** screens/ in the build folder (target/ unless the build names another). */
        val screens: File = Properties().run {
            AppStart::class.java.getResourceAsStream("/com/android/tools/test_config.properties")!!.use { load(it) }
            File(getProperty("android_resource_apk")).resolveSibling("screens")
        }
    }
}
