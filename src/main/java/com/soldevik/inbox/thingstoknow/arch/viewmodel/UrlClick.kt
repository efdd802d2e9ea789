/*
 * Intent reporting a link the user tapped in the item body.
 */
package com.soldevik.inbox.thingstoknow.arch.viewmodel

data class UrlClick(val url: String) : ThingsToKnowIntent()
