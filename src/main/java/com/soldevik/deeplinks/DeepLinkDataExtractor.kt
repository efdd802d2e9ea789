/*
 * Parses deep-link strings: the path through java.net.URL, and the query parameters by splitting
 * on '?', '&' and '='.
 */
package com.soldevik.deeplinks

import java.net.MalformedURLException
import java.net.URL

object DeepLinkDataExtractor {

    fun extractUriPath(uri: String): String {
        return try {
            URL(uri).path
        } catch (e: MalformedURLException) {
            ""
        }
    }

    fun extractUriParams(
        uri: String,
    ): Map<String, String> {
        val parts = uri.split('?')
        if (parts.size != 2) {
            return emptyMap()
        }
        val paramString = parts[1]
        // For example, "a?x=1&y" gives {x=1, y=y}, because an item with no '=' becomes both key
        // and value; a later duplicate key wins.
        return paramString
            .split('&')
            .associate {
                val key = it.substringBefore('=')
                val value = it.substringAfter('=')
                key to value
            }
    }
}
