/*
 * Delegates to the platform formatter, which turns a byte count into a short readable size using
 * the context's resources.
 */
package com.soldevik.guestapp.core.formatter.filesize

import android.content.Context
import android.text.format.Formatter

class AndroidFilesizeFormatter(private val context: Context) : FilesizeFormatter {
    override fun format(filesize: Long): String {
        return Formatter.formatFileSize(context, filesize)
    }
}
