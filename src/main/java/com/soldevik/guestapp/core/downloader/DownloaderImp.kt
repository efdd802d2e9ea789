package com.soldevik.guestapp.core.downloader

import com.soldevik.logger.GALegacyLogger
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import okio.buffer
import okio.sink
import okio.source

internal object DownloaderImp : Downloader {

    override fun download(link: String, path: String, fileName: String) {
        var connection: HttpURLConnection? = null
        try {
            connection = (URL(link).openConnection() as HttpURLConnection)
            connection.connect()
            File("$path/$fileName").sink().buffer().use { output ->
                output.writeAll(connection.inputStream.source().buffer())
            }
        } catch (e: Exception) {
            GALegacyLogger.e(e)
            // A failed or partial transfer leaves no half-written file behind. Errors, including
            // HTTP error statuses raised when the body is read, are logged and rethrown.
            File(path, fileName).delete()
            throw e
        } finally {
            // Runs on success and failure alike, so the connection is always released.
            connection?.disconnect()
        }
    }
}
