/*
 * Covers the app's push-notification work: registering the messaging token with the backend, the
 * push that invalidates remote configuration, and the notification permission prompt with its
 * navigation and buttons. Running under ComponentApp lets FirebaseService.create swap the
 * application's component for an object that supplies the service's logger and notification
 * creators. That way a service built by Robolectric uses the test's creators. Navigation is
 * checked with navigators that only create destinations, and the Compose screen through its merged
 * semantics tree.
 */
package com.soldevik.guestapp.core.notifications

import android.app.NotificationManager
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.soldevik.configuration.RemoteConfiguration
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.R
import com.soldevik.guestapp.core.notifications.firebase.InvalidateRemoteCacheNotificationCreator
import com.soldevik.guestapp.core.notifications.register.arch.RegisterPNTokenUseCase
import com.soldevik.guestapp.core.notifications.ui.NotificationsPermissionFragment
import com.soldevik.guestapp.core.notifications.ui.NotificationsPermissionScreen
import com.soldevik.guestapp.di.notifications.NotificationPermissionModule
import com.soldevik.guestapp.di.notifications.NotificationTokenModule
import com.soldevik.login.BackendRule
import com.soldevik.synchronization.ComponentApp
import dagger.hilt.internal.GeneratedComponent
import java.lang.reflect.Proxy
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Push token registration, the remote-config invalidation push and the notification permission prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class NotificationJobsTest {

    @get:Rule val rule = BackendRule()

    @Test
    fun theServicesTokenIsKeptAndRegisteredForTheSignedInGuest() = runBlocking {
        rule.signIn()
        val graph = rule.graph
        val localRepo = NotificationTokenModule.providesPNTokenRLocalRepo(graph.encryptedCache)
        val register = NotificationTokenModule.providesRegisterPNTokenUseCase(
            graph.dispatchers, NotificationTokenModule.providesPNTokenRemoteRepo(graph.authenticatedRetrofit), localRepo,
        )

        // After this call, the token must be in localRepo and also written by the backend to
        // notificationTokens.json in its data directory.
        register(RegisterPNTokenUseCase.Params("fcm-token-1"))

        assertEquals("fcm-token-1", localRepo.getToken())
        val stored = Files.readString(rule.backend.dataDir().resolve("notificationTokens.json"))
        // The stored file must pair the signed-in guest's address with the token, and the file's
        // text serves as the failure message.
        assertTrue(stored, stored.contains("\"guest@example.com\"") && stored.contains("\"fcm-token-1\""))
    }

    @Test
    fun theRemoteConfigInvalidationPushFetchesTheConfigurationAgainAndShowsNothing() {
        val fetched = mutableListOf<String>()
        // A dynamic proxy implements RemoteConfiguration by recording the name of each called
        // method and returning null.
        val remoteConfiguration = Proxy.newProxyInstance(
            RemoteConfiguration::class.java.classLoader, arrayOf(RemoteConfiguration::class.java),
        ) { _, method, _ -> fetched += method.name; null } as RemoteConfiguration
        val service = FirebaseService.create(rule.graph, setOf(InvalidateRemoteCacheNotificationCreator(remoteConfiguration)))

        // A push without CONFIG_STATE must leave the configuration alone. The STALE push must call
        // fetchConfigImmediately exactly once and post no notification.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("notificationType" to "inbox")).build())
        assertEquals(emptyList<String>(), fetched)
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("CONFIG_STATE" to "STALE")).build())

        assertEquals(listOf("fetchConfigImmediately"), fetched)
        val app = rule.graph.app
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun theSupportScreensOpenThePromptByItsDeepLinkAndItsButtonsGoToSettingsOrBack() {
        val app = rule.graph.app
        // The graph is set only after both navigators are registered, because its fragment and
        // dialog destinations are created through them.
        val navController = NavHostController(app).apply {
            navigatorProvider.addNavigator(Screens())
            navigatorProvider.addNavigator(Dialogs())
            setGraph(R.navigation.navigation_home)
        }
        // Navigating by the string resource's deep link checks that navigation_home maps it to the
        // permission fragment.
        navController.navigate(Uri.parse(app.getString(R.string.notifications_permission_deep_link)))
        val shown = navController.currentDestination as FragmentNavigator.Destination
        assertEquals(NotificationsPermissionFragment::class.java.name, shown.className)

        val clicked = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            BgTheme(darkTheme = false) {
                NotificationsPermissionScreen(onOpenNotificationSettings = { clicked += "settings" }, onNavigateUp = { clicked += "up" })
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val compose = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // Merged semantics put a button's text on its clickable node, so tap finds the node by
        // label and invokes its click action.
        val nodes = (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        fun tap(label: String) = nodes.single { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
        }.config[SemanticsActions.OnClick].action!!.invoke()

        tap("Go to settings")
        tap("Not now")

        // The recorded order shows that each button fired its own callback, settings first.
        assertEquals(listOf("settings", "up"), clicked)
    }

    @Test
    fun thePromptIsAskedForOnceWhileNotificationsAreOff() {
        val app = rule.graph.app
        val prompt = NotificationPermissionModule.provideNotificationsPromptStateProvider(
            NotificationPermissionModule.provideNotificationManagerCompat(app),
        )
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

        // With notifications off, the first request makes getShouldShowPrompt true and the second
        // returns false, so the prompt is asked for only once.
        val asked = (1..2).map { prompt.requestPromptIfDisabled(); prompt.getShouldShowPrompt() }
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)

        assertEquals(listOf(true, false), asked)
        // Once notifications are on, even a fresh provider's request leaves the prompt off.
        assertEquals(false, NotificationPermissionModule.provideNotificationsPromptStateProvider(
            NotificationPermissionModule.provideNotificationManagerCompat(app),
        ).apply { requestPromptIfDisabled() }.getShouldShowPrompt())
    }
}

/** The screens are not drawn: the navigators only keep where they go. */
@Navigator.Name("fragment")
private class Screens : Navigator<FragmentNavigator.Destination>() {
    override fun createDestination() = FragmentNavigator.Destination(this)
}

/**
 * Registered under the name dialog so the graph's dialog destinations resolve, as Screens does for
 * fragment.
 */
@Navigator.Name("dialog")
private class Dialogs : Navigator<DialogFragmentNavigator.Destination>() {
    override fun createDestination() = DialogFragmentNavigator.Destination(this)
}

/** Test helper: the app's push service, created by the system, with the entry point handing it [creators]. */
object FirebaseService {
    /**
     * Firebase is initialized only when no app exists, because initializing the default app a
     * second time throws. The component is replaced before the service is built, so whatever the
     * service reads through its entry point comes from this object. buildService().create() then
     * runs onCreate the way the system would.
     */
    fun create(graph: com.soldevik.login.AccountGraph, creators: Set<NotificationCreator>): FirebaseNotificationService {
        val app = graph.app
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        (app as ComponentApp).component = object : FirebaseNotificationService.FirebaseNotificationServiceEntryPoint, GeneratedComponent {
            override val logger = graph.logger
            override val notificationCreators = creators
        }
        return Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
    }
}
