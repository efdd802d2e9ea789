/*
 * Maps files to file-scheme URI strings and reads a link's last path segment via Uri.
 */
package com.soldevik.filesystem

import android.net.Uri
import java.io.File

object BGFileURIProvider : FileURIProvider {
  override fun uriForFile(file: File) = Uri.fromFile(file).toString()

  override fun extractLastPathSegment(link: String) = Uri.parse(link).lastPathSegment
}
