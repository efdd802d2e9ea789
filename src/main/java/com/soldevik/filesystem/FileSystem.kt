/*
 * Declares the contract for app-private media storage: three fixed folders for photos, videos and
 * PDFs, creation of new timestamped files, lookup of stored files, thumbnails and shadow copies by
 * name, and URIs for internal and external use. The companion constants drive the routing. A
 * file's extension is matched against the extension lists to pick a folder and MIME type, and the
 * prefixes and suffix build the generated names.
 */
package com.soldevik.filesystem

import android.net.Uri
import java.io.File

interface FileSystem {
  val photosDirectory: File
  val videosDirectory: File
  val documentsDirectory: File
  fun getExternalFile(uri: Uri): File?

  fun getExternalFile(uri: String): File?
  fun getMimeType(file: File): String
  fun createPhoto(): File?
  fun createVideo(): File?
  fun createPdf(): File?
  fun getFile(fileName: String): File
  fun getFileUri(fileName: String): Uri
  fun getFileUriForExternalUse(file: File): Uri
  fun getFileUriForExternalUseAsString(file: File): String
  fun getThumbnail(fileName: String): File
  fun getThumbnailUri(fileName: String): Uri
  fun getThumbnailUriAsString(fileName: String): String
  fun getShadowFile(file: File): File
  fun getSizeInMB(fileName: String): String

  companion object {
    public const val FOLDER_NAME_PHOTOS: String = "Photos"
    public const val FOLDER_NAME_VIDEOS: String = "Videos"
    public const val FOLDER_NAME_DOCUMENTS: String = "Documents"

    public const val CREATED_IMAGE_PREFIX: String = "IMG_"
    public const val CREATED_VIDEO_PREFIX: String = "VID_"
    public const val CREATED_PDF_PREFIX: String = "PDF_"

    public const val IMAGE_MIME_TYPE_PREFIX: String = "image/"
    public const val VIDEO_MIME_TYPE_PREFIX: String = "video/"

    public const val THUMBNAIL_PREFIX: String = "thumbnail_"

    public const val MIME_TYPE_IMAGE: String = "image/jpg"
    public const val MIME_TYPE_VIDEO: String = "video/mp4"
    public const val MIME_TYPE_PDF: String = "application/pdf"

    public const val EXTENSION_JPG: String = "jpg"
    public const val EXTENSION_JPEG: String = "jpeg"
    public const val EXTENSION_PNG: String = "png"

    public const val EXTENSION_MP4: String = "mp4"

    public const val EXTENSION_PDF: String = "pdf"

    /**
     * Matching uses exact, case-sensitive string equality, so "JPG" is not in the image list.
     */
    public val IMAGE_EXTENSIONS: List<String> = listOf(EXTENSION_JPG, EXTENSION_JPEG, EXTENSION_PNG)
    public val VIDEO_EXTENSIONS: List<String> = listOf("mov", EXTENSION_MP4)
    public val PDF_EXTENSIONS: List<String> = listOf(EXTENSION_PDF)

    /**
     * The suffix goes before the extension, so IMG_1.jpg gets the shadow name IMG_1_temp.jpg.
     */
    public const val SHADOW_FILE_SUFFIX: String = "_temp"
  }
}
