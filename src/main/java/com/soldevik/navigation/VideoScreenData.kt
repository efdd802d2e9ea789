/*
 * Parcelable description of a video to show, whose title falls back to the filename.
 */
package com.soldevik.navigation

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoScreenData(
    val type: VideoType,
    val uri: Uri,
    val filename: String,
    val title: String = filename,
) : Parcelable
