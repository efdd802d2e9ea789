/*
 * Looks up the device's newest images and videos in the MediaStore Files table and turns each row
 * into a RecentFile with a per-type content URI. getRecentFiles builds a SQL selection from the
 * requested types. queryRecentFiles runs that selection with a row limit and a newest-first sort.
 * parseUris walks the cursor and hands each row to getFile, which maps it to an Image or Video or
 * drops it. A failed query is logged and gives an empty list rather than an exception.
 */
package com.soldevik.filepicker.arch.local

import android.app.Application
import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import com.soldevik.logger.GALegacyLogger

class RecentFilesLocalRepoImpl(
    private val application: Application
) : RecentFilesLocalRepo {

    override fun getRecentFiles(
        maxResults: Int,
        fileTypes: List<RecentFileType>
    ): List<RecentFile> {
        // With no requested types nothing can match, so the query is skipped altogether.
        if (fileTypes.isEmpty()) return emptyList()

        val mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE
        val imagesUri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DURATION,
            MediaStore.Files.FileColumns.MEDIA_TYPE
        )
        // For example, [IMAGES, VIDEOS] becomes "media_type IN (1, 3)", using the MediaStore
        // constants for image and video.
        val selection = "$mediaType IN (${fileTypes.joinToString(", ") {
            when (it) {
                RecentFileType.IMAGES -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                RecentFileType.VIDEOS -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            }.toString()
        }})"
        // Any exception from the query is logged and turned into a null cursor, which parseUris
        // treats as having no rows.
        val cursor = try {
            queryRecentFiles(imagesUri!!, projection, maxResults, selection)
        } catch (exception: Exception) {
            GALegacyLogger.e(exception)
            null
        }
        return parseUris(cursor, fileTypes)
    }

    /**
     * Limit, sort and selection go through the Bundle-based ContentResolver.query overload, which
     * needs API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun queryRecentFiles(
        imagesUri: Uri,
        projection: Array<String>,
        maxResults: Int,
        selection: String
    ): Cursor? {
        // The provider returns rows newest-first by DATE_ADDED, at most maxResults of them, so the
        // limit is applied before getFile filters anything.
        val queryArgs = bundleOf(
            ContentResolver.QUERY_ARG_LIMIT to maxResults,
            ContentResolver.QUERY_ARG_SORT_COLUMNS to arrayOf(
                MediaStore.Files.FileColumns.DATE_ADDED
            ),
            ContentResolver.QUERY_ARG_SORT_DIRECTION to ContentResolver.QUERY_SORT_DIRECTION_DESCENDING,
            ContentResolver.QUERY_ARG_SQL_SELECTION to selection
        )
        return application.contentResolver.query(
            imagesUri,
            projection,
            queryArgs,
            null
        )
    }

    private fun parseUris(
        cursor: Cursor?,
        fileTypes: List<RecentFileType>
    ): List<RecentFile> {
        // Entries are nullable so that rows getFile rejects keep their place until filterNotNull
        // removes them, which preserves the newest-first order.
        val uris = mutableListOf<RecentFile?>()
        val allowImages = fileTypes.contains(RecentFileType.IMAGES)
        val allowVideos = fileTypes.contains(RecentFileType.VIDEOS)
        // use closes the cursor once it has been read; a null cursor simply leaves the list empty.
        cursor?.use {
            while (it.moveToNext()) {
                val file = getFile(it, allowImages, allowVideos)
                uris.add(file)
            }
        }
        return uris.filterNotNull()
    }

    private fun getFile(
        cursor: Cursor,
        allowImages: Boolean,
        allowVideos: Boolean
    ): RecentFile? {
        val idColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)
        val typeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)
        val id = cursor.getInt(idColumn).toLong()
        // Rows with any media type other than image or video yield null.
        return when (cursor.getInt(typeColumn)) {
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> {
                // This guard mirrors the SQL selection, so a row of a type that was not requested
                // is still dropped.
                if (!allowImages) return null
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id
                )
                val uri = contentUri.toString()
                RecentFile.Image(uri)
            }
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> {
                if (!allowVideos) return null
                val durationColumn =
                    cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION)
                val duration = cursor.getInt(durationColumn)
                val contentUri =
                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                val uri = contentUri.toString()
                // The duration is read from the DURATION column as an Int, in milliseconds.
                RecentFile.Video(uri, duration)
            }
            else -> null
        }
    }
}
