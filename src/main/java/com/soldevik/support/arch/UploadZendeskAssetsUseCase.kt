package com.soldevik.support.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.support.models.UploadedZendeskAttachment

/**
 * Uploads local files to Zendesk and yields their upload tokens.
 */
interface UploadZendeskAssetsUseCase :
    ResultUseCase<List<UploadedZendeskAttachment>, UploadZendeskAssetsUseCase.Params> {

    data class Params(val uriStrings: List<String>)

    class UploadZendeskAssetsException(
        override val message: String,
        override val cause: Throwable? = null
    ) : Exception()
}
