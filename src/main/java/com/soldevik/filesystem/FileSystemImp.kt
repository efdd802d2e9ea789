/*
 * Stores photos, videos and PDFs in three folders under the app's internal files directory, and
 * creates those folders when the object is built. New files are named from the current time.
 * Existing files are found by sending their extension through the FileSystem lists, and an
 * unsupported extension throws UnsupportedFileType. External content is copied into a new file of
 * the matching kind. Paths become file-scheme URIs, or FileProvider content URIs when they are
 * shared with other apps.
 */
package com.soldevik.filesystem

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.buildconfigprovider.BuildConfigStringFieldKey
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.filesize.FilesizeFormatter
import com.soldevik.logger.GALegacyLogger
import java.io.File
import java.io.FileNotFoundException
import java.util.TimeZone

class FileSystemImp(
  private val application: Application,
  private val filesizeFormatter: FilesizeFormatter,
  private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
  private val dateFormatter: DateFormatter,
  private val buildConfigProvider: BuildConfigProvider
) : FileSystem {

  override val photosDirectory: File = File(application.filesDir, FileSystem.FOLDER_NAME_PHOTOS)
  override val videosDirectory: File = File(application.filesDir, FileSystem.FOLDER_NAME_VIDEOS)
  override val documentsDirectory: File = File(application.filesDir, FileSystem.FOLDER_NAME_DOCUMENTS)

  /**
   * If a folder already exists, mkdirs returns false, and that result is ignored.
   */
  init {
    videosDirectory.mkdirs()
    photosDirectory.mkdirs()
    documentsDirectory.mkdirs()
  }

  /**
   * Returns null when the stream cannot be opened, when the extension is unknown or unsupported,
   * or when the target file cannot be created.
   */
  override fun getExternalFile(uri: Uri): File? {
    val inputStream = try {
      application.contentResolver.openInputStream(uri)
    } catch (e: FileNotFoundException) {
      GALegacyLogger.e(e, "Uri passed: $uri")
      null
    } ?: return null

    // For content URIs the extension comes from the resolver's MIME type, so application/pdf gives
    // pdf. For other schemes it is read from the URL text.
    val fileExtension = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
      MimeTypeMap.getSingleton().getExtensionFromMimeType(
          application.contentResolver.getType(uri)
      )
    } else {
      MimeTypeMap.getFileExtensionFromUrl(uri.toString())
    } ?: run { inputStream.close(); return null }

    // Any image extension, png included, yields a new .jpg file. A null from a create call closes
    // the stream before returning null.
    val copy = when (fileExtension) {
      in FileSystem.IMAGE_EXTENSIONS -> createPhoto()
      in FileSystem.VIDEO_EXTENSIONS -> createVideo()
      in FileSystem.PDF_EXTENSIONS -> createPdf()
      else -> null
    } ?: run { inputStream.close(); return null }

    copy.copyInputStreamToFile(inputStream)

    return copy
  }

  override fun getExternalFile(uri: String): File? {
    return getExternalFile(Uri.parse(uri))
  }

  /**
   * An unrecognised extension gives an empty string; png maps to image/jpg and mov to video/mp4.
   */
  override fun getMimeType(file: File): String {
    return when (file.extension) {
      in FileSystem.IMAGE_EXTENSIONS -> FileSystem.MIME_TYPE_IMAGE
      in FileSystem.VIDEO_EXTENSIONS -> FileSystem.MIME_TYPE_VIDEO
      in FileSystem.PDF_EXTENSIONS -> FileSystem.MIME_TYPE_PDF
      else -> ""
    }
  }

  /**
   * If a file with the same timestamped name already exists, createNewFile returns false and this
   * returns null; createVideo and createPdf behave the same way.
   */
  override fun createPhoto(): File? {
    val imageFileName =
      FileSystem.CREATED_IMAGE_PREFIX + getTimestamp() + "." + FileSystem.EXTENSION_JPG
    val photo = File(photosDirectory.path, imageFileName)
    return if (photo.createNewFile()) photo else null
  }

  override fun createVideo(): File? {
    val videoFileName =
      FileSystem.CREATED_VIDEO_PREFIX + getTimestamp() + "." + FileSystem.EXTENSION_MP4
    val video = File(videosDirectory.path, videoFileName)
    return if (video.createNewFile()) video else null
  }

  override fun createPdf(): File? {
    val pdfFileName =
      FileSystem.CREATED_PDF_PREFIX + getTimestamp() + "." + FileSystem.EXTENSION_PDF
    val pdf = File(documentsDirectory.path, pdfFileName)
    return if (pdf.createNewFile()) pdf else null
  }

  override fun getFile(fileName: String): File {
    // A name without a dot yields the whole name here, which matches no list, so the method
    // throws.
    val fileExtension = fileName.substringAfterLast(".")

    return when (fileExtension) {
      in FileSystem.IMAGE_EXTENSIONS -> File(photosDirectory.path, fileName)
      in FileSystem.VIDEO_EXTENSIONS -> File(videosDirectory.path, fileName)
      in FileSystem.PDF_EXTENSIONS -> File(documentsDirectory.path, fileName)
      else -> throw UnsupportedFileType(fileName)
    }
  }

  override fun getFileUri(fileName: String): Uri {
    val file = getFile(fileName)

    return Uri.fromFile(file)
  }

  /**
   * FileProvider throws IllegalArgumentException if the file lies outside the paths configured for
   * this authority.
   */
  override fun getFileUriForExternalUse(file: File): Uri {
    return FileProvider.getUriForFile(
        application,
        buildConfigProvider.get(BuildConfigStringFieldKey.FileProviderAuthority),
        file
    )
  }

  override fun getFileUriForExternalUseAsString(file: File): String {
    return getFileUriForExternalUse(file).toString()
  }

  /**
   * All thumbnails live in the photos folder. Videos and PDFs get .jpg appended, so VID_1.mp4
   * gives thumbnail_VID_1.mp4.jpg, while IMG_1.jpg gives thumbnail_IMG_1.jpg.
   */
  override fun getThumbnail(fileName: String): File {
    val fileExtension = fileName.substringAfterLast(".")

    return when (fileExtension) {
      in FileSystem.IMAGE_EXTENSIONS -> File(photosDirectory.path, FileSystem.THUMBNAIL_PREFIX + fileName)
      in FileSystem.VIDEO_EXTENSIONS -> File(photosDirectory.path, FileSystem.THUMBNAIL_PREFIX + fileName + "." + FileSystem.EXTENSION_JPG)
      in FileSystem.PDF_EXTENSIONS -> File(photosDirectory.path, FileSystem.THUMBNAIL_PREFIX + fileName + "." + FileSystem.EXTENSION_JPG)
      else -> throw UnsupportedFileType(fileName)
    }
  }

  override fun getThumbnailUri(fileName: String): Uri {
    val thumbnail = getThumbnail(fileName)

    return Uri.fromFile(thumbnail)
  }

  override fun getThumbnailUriAsString(fileName: String): String {
    return getThumbnailUri(fileName).toString()
  }

  /**
   * The folder is chosen by extension rather than taken from the source file's own location, and
   * the file is not created here.
   */
  override fun getShadowFile(file: File): File {
    return when (file.extension) {
      in FileSystem.IMAGE_EXTENSIONS -> File(photosDirectory.path, file.nameWithoutExtension + FileSystem.SHADOW_FILE_SUFFIX + "." + file.extension)
      in FileSystem.VIDEO_EXTENSIONS -> File(videosDirectory.path, file.nameWithoutExtension + FileSystem.SHADOW_FILE_SUFFIX + "." + file.extension)
      in FileSystem.PDF_EXTENSIONS -> File(documentsDirectory.path, file.nameWithoutExtension + FileSystem.SHADOW_FILE_SUFFIX + "." + file.extension)
      else -> throw UnsupportedFileType(file.path)
    }
  }

  /**
   * File.length() is 0 for a missing file, so an absent file is formatted as zero size; an
   * unsupported name still throws from getFile.
   */
  override fun getSizeInMB(fileName: String): String {
    val file = getFile(fileName)

    return filesizeFormatter.format(file.length())
  }

  /**
   * Formats the current time in the device's default time zone.
   */
  private fun getTimestamp(): String {
    return dateFormatter.formatDate(
        date = currentZonedDateTimeProvider.currentZonedDateTime,
        format = DateFormat.FILESYSTEM,
        timeZone = TimeZone.getDefault(),
    )
  }
}
