/*
 * Opens screens and hands actions to other apps by building Android intents and starting them from
 * the activity that CurrentActivityProviderImp reports. Each public entry point does nothing when
 * there is no current activity. Screen changes such as login, home, reservations, router and force
 * update may finish the caller or clear its task. Login and home can carry the caller's intent
 * extras forward when DeepLinkDataCache holds BundleData. URI-opening failures are logged and, if
 * the layout has a place_snackbar view, shown as a generic error snackbar.
 */
package com.soldevik.guestapp.core.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkBuilder
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.currentactivity.CurrentActivityProviderImp
import com.soldevik.deeplinks.DeepLinkData
import com.soldevik.deeplinks.DeepLinkData.BundleData
import com.soldevik.deeplinks.DeepLinkData.NoData
import com.soldevik.deeplinks.DeepLinkDataCache
import com.soldevik.guestapp.features.attachments.preview.photos.PreviewPhotosActivity
import com.soldevik.guestapp.features.attachments.preview.video.VideoActivity
import com.soldevik.guestapp.features.home.HomeActivity
import com.soldevik.guestapp.features.reservations.list.ReservationsActivity
import com.soldevik.guestapp.features.router.RouterActivity
import com.soldevik.guestapp.features.update.ui.ForceUpdateActivity
import com.soldevik.logger.GALegacyLogger
import com.soldevik.logger.Logger
import com.soldevik.login.LoginActivity
import com.soldevik.navigation.Navigator
import com.soldevik.navigation.VideoScreenData
import com.soldevik.snackbar.R
import com.soldevik.snackbar.SnackbarManager
import com.soldevik.textresource.asString
import java.io.File
import javax.inject.Inject

class NavigatorImpl @Inject constructor(
    private val deepLinkDataCache: DeepLinkDataCache,
    private val logger: Logger
) : Navigator {

    /**
     * Used only as the log tag in goToLanguageSettings.
     */
    private val tag = NavigatorImpl::class.java.simpleName

    /**
     * CLEAR_TASK with NEW_TASK makes login the only activity in a fresh task, so Back cannot
     * return to the caller. magicLink may be null, and the "magicLinkUri" key is written either
     * way.
     */
    override fun goToLogin(magicLink: String?) {
        val activity = CurrentActivityProviderImp.activity ?: return
        val intent = LoginActivity.callingIntent(activity).apply {
            addDeepLinkData(activity)
            putExtra("magicLinkUri", magicLink)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        activity.startActivity(intent)
    }

    override fun goToReservations(finish: Boolean) {
        val activity = CurrentActivityProviderImp.activity ?: return
        val intent = ReservationsActivity.callingIntent(activity)
        activity.startActivity(intent)
        // When finish is true, the caller is closed after the start, so Back from reservations
        // skips it.
        if (finish) activity.finish()
    }

    /**
     * Reads the cached deep link before choosing a route. Then finishAffinity closes the caller
     * and the activities below it in the task that share its affinity, so home becomes the new
     * base.
     */
    override fun goToHome() {
        val activity = CurrentActivityProviderImp.activity ?: return
        val extras = activity.intent.extras
        val deepLinkData = deepLinkDataCache.get()

        // Example: cached BundleData plus extras holding both "navGraph" and "destination" leads
        // to the task-stack path. BundleData without "destination", or any other DeepLinkData,
        // leads to a plain intent.
        if (deepLinkData is BundleData && extras.containsNavigationData()) {
            navigateHomeViaPendingIntent(activity)
        } else {
            navigateHomeViaIntent(activity, deepLinkData)
        }

        activity.finishAffinity()
    }

    private fun navigateHomeViaIntent(currentActivity: Activity, deepLinkData: DeepLinkData) {
        currentActivity.startActivity(
            HomeActivity.callingIntent(currentActivity).apply {
                // The cached value goes to HomeActivity under "routerUri" even when it is NoData.
                putExtra("routerUri", deepLinkData)
            }
        )

        // No transition animation when deep link data is forwarded
        if (deepLinkData != NoData) {
            currentActivity.safeOverridePendingTransition()
        }
    }

    private fun navigateHomeViaPendingIntent(currentActivity: Activity) {
        // The non-null assertion holds because this is reached only after containsNavigationData
        // confirmed that the extras exist.
        val extras = currentActivity.intent.extras!!
        // Builds a synthetic back stack from the given nav graph to the destination. The
        // destination receives the whole extras bundle as its arguments.
        NavDeepLinkBuilder(currentActivity)
            .setComponentName(HomeActivity::class.java)
            .setGraph(extras.getInt("navGraph"))
            .setDestination(extras.getInt("destination"), extras)
            .createTaskStackBuilder()
            .startActivities()
    }

    override fun shareLocation(latitude: Double, longitude: Double, chooserTitle: String) {
        val activity = CurrentActivityProviderImp.activity ?: return
        // Coordinates are written with Double's default formatting. For example, 1.5 and 2.0 give
        // "saddr=1.5,2.0". This link is shared as plain text, not opened as a map.
        val uri = "http://maps.google.com/maps?saddr=${latitude},${longitude}"
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, uri)
        }
        activity.startActivity(Intent.createChooser(sendIntent, chooserTitle))
    }

    override fun sharePdf(file: File, chooserTitle: String) {
        val activity = CurrentActivityProviderImp.activity ?: return
        // The authority must match a FileProvider declared in the manifest. The file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            activity,
            "com.soldevik.guestapp.provider",
            file
        )
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        activity.startActivity(Intent.createChooser(sendIntent, chooserTitle))
    }

    override fun openMap(lat: Double, lng: Double, label: String) {
        val activity = CurrentActivityProviderImp.activity ?: return
        // Example: lat 1.0, lng 2.0 and label "A B" give "geo:1.0,2.0?q=1.0,2.0(A%20B)". Encoding
        // the label keeps its spaces and parentheses from breaking the query.
        val geoUri = "geo:$lat,$lng?q=$lat,$lng(${Uri.encode(label)})"
        activity.startActivity(Intent(Intent.ACTION_VIEW, geoUri.toUri()))
    }

    override fun openMap(address: String) {
        val activity = CurrentActivityProviderImp.activity ?: return
        // The 0,0 coordinates are a placeholder, so the maps app searches for the encoded address
        // text instead.
        val geoUri = "geo:0,0?q=${Uri.encode(address)}"
        activity.startActivity(Intent(Intent.ACTION_VIEW, geoUri.toUri()))
    }

    override fun shareText(text: String, chooserTitle: TextResource) {
        val activity = CurrentActivityProviderImp.activity ?: return
        val sharingIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // The TextResource is resolved against the activity so the chooser title uses its current
        // resources.
        activity.startActivity(Intent.createChooser(sharingIntent, chooserTitle.asString(activity)))
    }

    override fun makeCall(phoneNumber: String) {
        val activity = CurrentActivityProviderImp.activity ?: return
        // ACTION_DIAL only pre-fills the dialer, so no call permission is needed. The number is
        // inserted into the URI without encoding.
        val intent = Intent(Intent.ACTION_DIAL, "tel:$phoneNumber".toUri())
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Devices with no dialer only log the error. The user sees nothing.
            GALegacyLogger.e(e)
        }
    }

    override fun goToForceUpdate() {
        val activity = CurrentActivityProviderImp.activity ?: return
        // The caller is finished so Back cannot leave the update screen for the previous one.
        activity.startActivity(ForceUpdateActivity.callingIntent(activity))
        activity.finish()
    }

    override fun openVideo(screenData: VideoScreenData) {
        val activity = CurrentActivityProviderImp.activity ?: return
        val intent = VideoActivity.callingIntent(activity).apply {
            putExtra("videoScreenData", screenData)
        }
        activity.startActivity(intent)
    }

    override fun openPhoto(uri: Uri) {
        // A single photo is shown as a one-element list in the same preview screen.
        openPhotos(listOf(uri))
    }

    override fun openPhotos(uriList: List<Uri>) {
        val activity = CurrentActivityProviderImp.activity ?: return
        // putParcelableArrayListExtra needs an ArrayList, so the list is copied into one.
        val arrayListUris = ArrayList(uriList)
        val intent = PreviewPhotosActivity.callingIntent(activity).apply {
            putParcelableArrayListExtra("photoUriList", arrayListUris)
        }
        activity.startActivity(intent)
    }

    override fun openNotificationSettings() {
        val activity = CurrentActivityProviderImp.activity ?: return
        val intent = Intent().apply { action = Settings.ACTION_APP_NOTIFICATION_SETTINGS }
        // EXTRA_APP_PACKAGE points the settings screen at this app's own notification page.
        intent.apply { putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName) }
        activity.startActivity(intent)
    }

    override fun openAppPermissions() {
        val activity = CurrentActivityProviderImp.activity ?: return
        // The "package:<name>" URI selects this app's details page. NEW_TASK opens settings in its
        // own task.
        val uri = Uri.fromParts("package", activity.packageName, null)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }

    /**
     * Copies every extra of the caller's intent, including "navGraph" and "destination", so login
     * can pass the pending deep link on. Nothing is copied unless the cache holds BundleData.
     */
    private fun Intent.addDeepLinkData(currentActivity: Activity) {
        val deepLinkData = deepLinkDataCache.get()
        val extras = currentActivity.intent.extras
        if (deepLinkData is BundleData && extras != null) {
            putExtras(extras)
        }
    }

    private fun Bundle?.containsNavigationData(): Boolean {
        // A null bundle yields false. Both keys must be present for true.
        return this?.containsKey("navGraph") == true &&
                this.containsKey("destination")
    }

    override fun goToReservationCancelled() {
        val activity = CurrentActivityProviderImp.activity ?: return
        val intent = ReservationsActivity.callingIntent(activity).apply {
            // Behaves like goToReservations(true), plus a "reservationCancelled" flag for the
            // reservations screen.
            putExtra("reservationCancelled", true)
        }
        activity.startActivity(intent)
        activity.finish()
    }

    override fun openWifiSettings() {
        val activity = CurrentActivityProviderImp.activity ?: return
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        activity.startActivity(intent)
    }

    override fun composeEmail(emailAddress: String) {
        val activity = CurrentActivityProviderImp.activity ?: return
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // SENDTO with a bare "mailto:" limits the match to email apps. The recipient travels
            // in the EXTRA_EMAIL array.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        }

        // If no email app resolves, the call silently does nothing.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    override fun goToRouter(uri: Uri?) {
        val activity = CurrentActivityProviderImp.activity ?: return
        val intent = RouterActivity.callingIntent(activity).apply {
            // A null uri leaves the intent without data.
            data = uri
        }
        activity.startActivity(intent)
        // With default zero animations, this removes the transition before the caller is finished.
        activity.safeOverridePendingTransition()
        activity.finish()
    }

    override fun openUri(uriString: String) {
        val uri = uriString.toUri()

        when (uri.scheme) {
            "file" -> openLocalUri(uri)
            "http", "https" -> openRemoteUri(uri)
            else -> CurrentActivityProviderImp.activity?.let { dispatchOpenUriError(it, IllegalArgumentException("Unknown uri scheme for: $uri"), uri) }
        }
    }

    override fun goToLanguageSettings() {
        val activity = CurrentActivityProviderImp.activity ?: return

        // From API 33 the system has a per-app language page. Older versions target the Settings
        // language activity by explicit class name, which some devices may not provide.
        val intent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            Intent(
                Settings.ACTION_APP_LOCALE_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)
            )
        } else {
            Intent(Intent.ACTION_MAIN).setClassName(
                "com.android.settings",
                "com.android.settings.LanguageSettings"
            )
        }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logger.error(tag, e)
            // Without a place_snackbar view in the current layout, the failure is only logged.
            activity.findViewById<View>(R.id.place_snackbar)?.let {
                SnackbarManager
                    .show(
                        view = it,
                        text = com.soldevik.view.extensions.R.string.error_something_went_wrong
                    )
            }
        }
    }

    private fun openLocalUri(uri: Uri) {
        val activity = CurrentActivityProviderImp.activity ?: return
        // A file URI with no path is ignored.
        val path = uri.path ?: return
        val file = File(path)
        val contentUri = FileProvider.getUriForFile(
            activity,
            "com.soldevik.guestapp.provider",
            file
        )
        val newIntent = Intent().apply {
            action = Intent.ACTION_VIEW
            // The MIME type is left null, so handlers are matched on the content URI alone.
            setDataAndType(contentUri, null)
            // Grants the chosen app read access to the content URI, which it could not otherwise
            // open.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        try {
            // The chooser is titled with the file's name.
            activity.startActivity(Intent.createChooser(newIntent, file.name))
        } catch (e: Exception) {
            dispatchOpenUriError(activity, e, uri)
        }
    }

    private fun openRemoteUri(uri: Uri) {
        val activity = CurrentActivityProviderImp.activity ?: return
        val newIntent = Intent(Intent.ACTION_VIEW).apply {
            data = uri
        }
        try {
            activity.startActivity(newIntent)
        } catch (e: Exception) {
            dispatchOpenUriError(activity, e, uri)
        }
    }

    private fun dispatchOpenUriError(
        activity: Activity,
        exception: Exception,
        uri: Uri,
        @StringRes message: Int = com.soldevik.view.extensions.R.string.error_something_went_wrong
    ) {
        // The offending URI is logged with the exception so the failing link can be found.
        GALegacyLogger.e(exception, "Url passed: $uri")
        activity.findViewById<View>(R.id.place_snackbar)?.let { safeRootFrame ->
            safeRootFrame.let {
                SnackbarManager.show(
                    view = it,
                    text = message
                )
            }
        }
    }

    /**
     * The default zeros mean no animation. Below API 34 the older overridePendingTransition is
     * used. From API 34 overrideActivityTransition sets the open transition. Callers here invoke
     * it right after startActivity.
     */
    private fun Activity.safeOverridePendingTransition(enterAnim: Int = 0, exitAnim: Int = 0) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overridePendingTransition(enterAnim, exitAnim)
        } else {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enterAnim, exitAnim)
        }
    }
}
