/*
 * Public SupportSessionIntent pairing a linkify tag string with its link string.
 */
package com.soldevik.support.session.arch.viewmodel

data class OpenLink(
    val linkifyTag: String,
    val link: String,
) : SupportSessionIntent()
