/*
 * Forwards attachment uploads and deletions to the Zendesk upload provider, which it gets from
 * Support on each call. When no provider is available, calls go to a proxy that logs an
 * UploadProviderGatewayException naming the called method and leaves the callback unanswered.
 */
package com.soldevik.guestapp.features.zendesk

import com.soldevik.logger.GALegacyLogger
import com.soldevik.zendesk.arch.UploadProviderGateway
import com.soldevik.zendesk.arch.UploadProviderGatewayException
import com.zendesk.service.ZendeskCallback
import java.io.File
import java.lang.reflect.Proxy
import zendesk.support.Support
import zendesk.support.UploadProvider
import zendesk.support.UploadResponse

class UploadProviderGatewayImpl : UploadProviderGateway {

    /**
     * Every method on this proxy logs and does nothing else, so an upload or delete made before
     * Support is initialized transfers nothing and reports nothing back.
     */
    private val noOpUploadProvider: UploadProvider =
        Proxy.newProxyInstance(
            UploadProvider::class.java.classLoader,
            arrayOf(UploadProvider::class.java)
        ) { _, method, _ ->
            GALegacyLogger.e(
                UploadProviderGatewayException("UploadProvider's method ${method.name} was called but provider is null")
            )
        } as UploadProvider

    private fun getUploadProvider(): UploadProvider {
        return Support.INSTANCE.provider()?.uploadProvider() ?: noOpUploadProvider
    }

    override fun uploadAttachment(
        fileName: String,
        file: File,
        mimeType: String,
        callback: ZendeskCallback<UploadResponse>?
    ) {
        getUploadProvider().uploadAttachment(fileName, file, mimeType, callback)
    }

    override fun deleteAttachment(token: String, callback: ZendeskCallback<Void>?) {
        getUploadProvider().deleteAttachment(token, callback)
    }
}
