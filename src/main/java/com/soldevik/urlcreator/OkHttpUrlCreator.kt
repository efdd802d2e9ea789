/*
 * Builds a URL with OkHttp's HttpUrl builder: the base string is parsed, then path segments and
 * query parameters are appended in the given order.
 */
package com.soldevik.urlcreator

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class OkHttpUrlCreator : UrlCreator {
    /**
     * If baseUrl does not parse as an http or https URL, the base string is returned unchanged and
     * paths and params are ignored.
     */
    override fun createUrl(
        baseUrl: String,
        paths: List<String>,
        params: Map<String, String>,
    ): String = baseUrl
        .toHttpUrlOrNull()
        ?.newBuilder()
        ?.appendPaths(paths)
        ?.addParams(params)
        ?.build()
        ?.toUri()
        ?.toString()
        ?: baseUrl

    private fun HttpUrl.Builder.appendPaths(paths: List<String>): HttpUrl.Builder {
        paths.forEach { addPathSegment(it) }
        return this
    }

    private fun HttpUrl.Builder.addParams(params: Map<String, String>): HttpUrl.Builder {
        params.entries.forEach { addQueryParameter(it.key, it.value) }
        return this
    }
}
