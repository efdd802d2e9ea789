/*
 * Turns files into URI strings and reads a link's last path segment.
 */
package com.soldevik.filesystem

import java.io.File

interface FileURIProvider {
    fun uriForFile(file: File): String
    fun extractLastPathSegment(link: String): String?
}
