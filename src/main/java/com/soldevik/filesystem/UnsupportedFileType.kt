/*
 * Throwable raised for extensions outside the image, video and PDF lists.
 */
package com.soldevik.filesystem

class UnsupportedFileType(path: String) : Throwable("Can't handle file: $path")
