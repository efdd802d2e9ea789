/*
 * Rules that decide which URLs the WebView client intercepts. Each subclass names the part of the
 * parsed URL that its value must equal exactly, and because they are data classes, duplicate rules
 * collapse inside a Set.
 */
package com.soldevik.paymenttimeline.paymentform.ui

sealed class UrlToOverride(open val value: String) {
    data class SchemaAuthorityAndPath(override val value: String) : UrlToOverride(value)
    data class AuthorityAndPath(override val value: String) : UrlToOverride(value)
    data class Authority(override val value: String) : UrlToOverride(value)
    data class Absolute(override val value: String) : UrlToOverride(value)
    data class LastPathSegment(override val value: String) : UrlToOverride(value)
    data class Path(override val value: String) : UrlToOverride(value)
}
