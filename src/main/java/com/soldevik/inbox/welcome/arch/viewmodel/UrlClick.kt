/*
 * Intent carrying the raw URL of a clicked link, which is then checked against known deep-link
 * paths.
 */
package com.soldevik.inbox.welcome.arch.viewmodel

internal data class UrlClick(val url: String) : WelcomeInfoIntent()
