/*
 * Declares how a URL string is built from a base, path segments and optional query parameters.
 */
package com.soldevik.urlcreator

interface UrlCreator {
    fun createUrl(
        baseUrl: String,
        paths: List<String>,
        params: Map<String, String> = mapOf(),
    ): String
}
