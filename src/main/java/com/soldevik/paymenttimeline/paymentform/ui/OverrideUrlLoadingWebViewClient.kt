/*
 * Intercepts WebView navigations by parsing each requested URL and testing it against the
 * configured rules. A match is reported to the callback and its load is cancelled, while every
 * other URL loads normally.
 */
package com.soldevik.paymenttimeline.paymentform.ui

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class OverrideUrlLoadingWebViewClient(
    private val urlsToOverride: Set<UrlToOverride>,
    private val onUrlOverriden: (String) -> Unit
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val parsedUrl = Uri.parse(url)
        // Returning true stops the WebView from loading the URL, so the callback is responsible
        // for what happens next.
        return if (shouldOverride(parsedUrl)) {
            onUrlOverriden(url)
            true
        } else {
            false
        }
    }

    private fun shouldOverride(url: Uri): Boolean = urlsToOverride.any {
        when (it) {
            is UrlToOverride.AuthorityAndPath -> "${url.authority}/${url.path}" == it.value
            is UrlToOverride.Authority -> url.authority == it.value
            is UrlToOverride.SchemaAuthorityAndPath -> "${url.scheme}://${url.authority}/${url.path}" == it.value
            is UrlToOverride.Path -> url.path == it.value
            is UrlToOverride.Absolute -> url.toString() == it.value
            is UrlToOverride.LastPathSegment -> url.lastPathSegment == it.value
        }
    }
}
