/*
 * Asks Robolectric's package manager which activity each intent resolves to and asks FileProvider
 * for content URIs, so each assertion checks a manifest entry by class name or URI.
 */
package app

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The app's entry points and its FileProvider, as the manifest declares them with the values of
 * bg_build_config.json.
 */
@RunWith(RobolectricTestRunner::class)
class AppManifestTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Null when nothing matches, which assertEquals then reports against the expected class name.
     */
    private fun activityFor(intent: Intent) = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name

    @Test
    fun launcherOpensSplashAndLinksOpenTheRouters() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        assertEquals("com.soldevik.splash.SplashActivity", activityFor(launcher))
        listOf("https://www.rentals.example/app/inbox?bookingId=7", "guestapp://www.rentals.example/magic/token").forEach {
            // With BROWSABLE added, only intent filters that list that category can match.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse(it)).addCategory(Intent.CATEGORY_BROWSABLE)
            assertEquals("com.soldevik.guestapp.features.router.RouterActivity", activityFor(link))
        }
        // Without BROWSABLE, this match does not depend on the filter declaring that category.
        val shortLink = Intent(Intent.ACTION_VIEW, Uri.parse("https://go.rentals.example/abc"))
        assertEquals("com.soldevik.guestapp.features.router.BitlyRouterActivity", activityFor(shortLink))
    }

    @Test
    fun fileProviderSharesTheAppsPhotosVideosAndDocuments() {
        // getUriForFile throws if no configured path covers the file; each capitalised folder must
        // map to the lowercase path segment shown.
        listOf("Photos" to "photos", "Videos" to "videos", "Documents" to "documents").forEach { (folder, path) ->
            val uri = FileProvider.getUriForFile(app, "com.soldevik.guestapp.provider", File(app.filesDir, "$folder/a.jpg"))
            assertEquals("content://com.soldevik.guestapp.provider/$path/a.jpg", uri.toString())
        }
    }
}
