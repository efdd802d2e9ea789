/*
 * Builds the file system and the image thumbnail creator by calling the app's Hilt provider
 * functions directly. It writes a 1200 by 600 JPEG into the photos directory and runs the creator
 * on that file name. It then decodes the file that getThumbnail names and checks its size. The
 * source is twice as wide as it is tall, so a 120 by 120 result shows that the thumbnail is cut
 * square and not only scaled in proportion.
 */
package com.soldevik.thumbnails

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.soldevik.buildconfigprovider.settingsPointingAt
import com.soldevik.cache.EncryptedPreferencesCache
import com.soldevik.cache.PreferencesCacheImp
import com.soldevik.guestapp.di.attachments.AttachmentsModule
import com.soldevik.guestapp.di.clock.ClockModule
import com.soldevik.guestapp.di.dateformatter.DateFormatterModule
import com.soldevik.guestapp.di.filesizeformatter.FilesizeFormatModule
import com.soldevik.guestapp.di.filesystem.FileSystemModule
import com.soldevik.guestapp.di.locale.LocaleModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A photo taken for an attachment gets a small square thumbnail beside it. */
@RunWith(RobolectricTestRunner::class)
class ThumbnailsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val localeProvider = LocaleProviderModule.provideLocaleProvider(app)
    /**
     * The settings that provideFileSystem takes point at a localhost URL and keep their cache in
     * the encrypted "cache-enc" preferences file.
     */
    private val fileSystem = FileSystemModule.provideFileSystem(
        app, FilesizeFormatModule.provideFilesizeFormatter(app), ClockModule.provideCurrentZonedDateTimeProvider(),
        DateFormatterModule.provideDateFormatter(localeProvider, LocaleModule.provideGetUserDateTimePattern(app, localeProvider)),
        settingsPointingAt("http://localhost/", EncryptedPreferencesCache(PreferencesCacheImp(app.getSharedPreferences("cache-enc", 0)))),
    )
    private val creator = AttachmentsModule.providesImageThumbnailCreator(fileSystem)

    @Test
    fun `a photo gets a 120 by 120 thumbnail`() {
        File(fileSystem.photosDirectory, "photo.jpg").outputStream().use {
            Bitmap.createBitmap(1200, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }

        creator.create("photo.jpg")

        // decodeFile returns null when nothing decodable is at that path, and reading width then
        // fails with a NullPointerException rather than an assertion message.
        val thumbnail = BitmapFactory.decodeFile(fileSystem.getThumbnail("photo.jpg").absolutePath)
        assertEquals(120 to 120, thumbnail.width to thumbnail.height)
    }
}
