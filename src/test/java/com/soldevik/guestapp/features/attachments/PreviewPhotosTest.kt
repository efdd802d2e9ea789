/*
 * Writes three single-colour PNGs to the cache directory, opens them through the app's navigator
 * from a plain host activity, and starts PreviewPhotosActivity with the intent the host recorded.
 * It then scrolls the photo list to the first and last pages and waits for each page's placeholder
 * to hide. It draws the shown image and compares its centre pixel with the colour written for that
 * page. Finally it checks that the Up item finishes the activity.
 */
package com.soldevik.guestapp.features.attachments

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soldevik.guestapp.App
import com.soldevik.guestapp.BaseApp.BaseAppEntryPoint
import com.soldevik.guestapp.databinding.ItemPreviewPhotoZoomableBinding
import com.soldevik.guestapp.features.attachments.preview.photos.PreviewPhotosActivity
import com.soldevik.guestapp.start.DeviceKeyStore
import com.soldevik.login.waitUntil
import com.soldevik.photopreview.R
import dagger.hilt.android.EarlyEntryPoints
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem

/** Preview photos: the app's navigator opens the photos, which the pager shows one per page, loaded from the files. */
@RunWith(DeviceKeyStore.Runner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewPhotosTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun openedPhotosArePagedAndUpCloses() {
        val colors = listOf(Color.RED, Color.GREEN, Color.BLUE)
        val photos = colors.mapIndexed { index, color ->
            File(app.cacheDir, "photo-$index.png").apply {
                // Each file is a 40 by 40 bitmap filled with one colour. PNG is lossless, so the
                // quality argument has no effect and the decoded pixels keep the exact colour.
                outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.let(Uri::fromFile)
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // EarlyEntryPoints reaches the app's navigator without an injected activity; the intent
        // openPhotos starts is then taken from the host's shadow.
        EarlyEntryPoints.get(app, BaseAppEntryPoint::class.java).navigator.openPhotos(photos)
        val preview = Robolectric.buildActivity(PreviewPhotosActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = preview.requireViewById<RecyclerView>(R.id.preview_photos_list)

        assertEquals(3, list.adapter!!.itemCount)
        for (page in listOf(0, 2)) {
            list.scrollToPosition(page)
            // A hidden placeholder is taken as the sign the page's image has loaded;
            // findViewHolderForAdapterPosition stays null until the page is laid out.
            waitUntil { list.findViewHolderForAdapterPosition(page)?.let { ItemPreviewPhotoZoomableBinding.bind(it.itemView).imagePlaceholder.visibility == View.GONE } == true }
            // Runs the main-looper tasks due within the next second, so anything posted after
            // loading is done before drawing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val photo = ItemPreviewPhotoZoomableBinding.bind(list.findViewHolderForAdapterPosition(page)!!.itemView).photoPreviewer
            // Draws the view into an offscreen bitmap. The NATIVE graphics mode on the class makes
            // this drawing produce real pixels that getPixel can read.
            val shown = Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888).also { photo.draw(Canvas(it)) }
            assertEquals(colors[page], shown.getPixel(photo.width / 2, photo.height / 2))
        }

        // android.R.id.home is the Up button's item id, and selecting it must finish the preview.
        preview.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(preview.isFinishing)
    }
}
