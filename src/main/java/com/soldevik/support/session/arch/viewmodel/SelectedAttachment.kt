/*
 * Models a picked attachment as a closed set of three variants; each variant passes its path and
 * name up to the base, so callers can read them without matching on the type.
 */
package com.soldevik.support.session.arch.viewmodel

sealed class SelectedAttachment(
  open val filePath: String,
  open val fileName: String,
) {
  data class Image(
    override val filePath: String,
    override val fileName: String,
    val thumbnailUri: String,
  ) : SelectedAttachment(filePath, fileName)

  /**
   * Duration may be null, unlike every other field in these variants.
   */
  data class Video(
    override val filePath: String,
    override val fileName: String,
    val thumbnailUri: String,
    val duration: String?,
  ) : SelectedAttachment(filePath, fileName)

  data class File(
    override val filePath: String,
    override val fileName: String,
    val sizeFormatted: String,
  ) : SelectedAttachment(filePath, fileName)
}
