/*
 * Contract for copying the content at a remote link into a named file in a directory.
 */
package com.soldevik.guestapp.core.downloader

interface Downloader {

    fun download(link: String, path: String, fileName: String)
}
