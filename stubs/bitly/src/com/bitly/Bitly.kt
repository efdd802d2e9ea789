// Stand-in for the Bitly Android SDK, which no registry here serves. initialize keeps the app's short-link domains,
// schemes and callback; handleIntent expands a short link on one of the domains to the long link it stands for, from
// the short links this stand-in holds (ShortLinks.kt) instead of Bitly's service, and answers one it doesn't hold as
// Bitly answers an unknown link (404, NOT_FOUND, no long link).
package com.bitly

import android.content.Context
import android.content.Intent
import android.net.Uri

object Bitly {
    private var domains: List<String> = emptyList()
    private var schemes: List<String> = emptyList()
    private var callback: Callback? = null

    @JvmStatic
    fun initialize(context: Context, appId: String, domains: List<String>, schemes: List<String>, callback: Callback) {
        this.domains = domains
        this.schemes = schemes
        this.callback = callback
    }

    /** True when the intent holds a link on one of the domains (a host or a URL); the callback then gets its long link. */
    @JvmStatic
    fun handleIntent(intent: Intent?): Boolean {
        val uri = intent?.data ?: return false
        val known = domains.any { it == uri.host || Uri.parse(it).host == uri.host }
        if (!known || uri.scheme !in schemes) return false
        val longLink = shortLinks[uri.host + uri.path]
        callback?.onResponse(if (longLink != null) Response(longLink, 200, "OK") else Response(null, 404, "NOT_FOUND"))
        return true
    }

    interface Callback {
        fun onResponse(response: Response)
        fun onError(error: Error)
    }
}

class Response(val url: String?, val statusCode: Int, val statusText: String?)

class Error(val originalUrl: String?, val errorMessage: String)
