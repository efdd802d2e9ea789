/*
 * Two asynchronous attachment calls: upload sends a named file with its MIME type, delete takes a
 * token, and both callbacks are optional.
 */
package com.soldevik.zendesk.arch

import com.zendesk.service.ZendeskCallback
import java.io.File
import zendesk.support.UploadResponse

/**
 * Wraps the Zendesk Support SDK's UploadProvider.
 */
interface UploadProviderGateway {

    fun uploadAttachment(fileName: String, file: File, mimeType: String, callback: ZendeskCallback<UploadResponse>?)

    fun deleteAttachment(token: String, callback: ZendeskCallback<Void>?)
}
