/*
 * Contract for turning a byte count into display text.
 */
package com.soldevik.guestapp.core.formatter.filesize

interface FilesizeFormatter {
    fun format(filesize: Long): String
}
