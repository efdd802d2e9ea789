/*
 * Internal SupportSessionUIEvent pairing a video uri string with its file name.
 */
package com.soldevik.support.session.arch.viewmodel

internal data class PreviewVideo(
    val uri: String,
    val fileName: String,
) : SupportSessionUIEvent()
