/*
 * Payload-free public singleton SupportSessionIntent, unlike the internal PreviewAttachment
 * intent.
 */
package com.soldevik.support.session.arch.viewmodel

data object RetryInitialFetchSupportSession : SupportSessionIntent()
