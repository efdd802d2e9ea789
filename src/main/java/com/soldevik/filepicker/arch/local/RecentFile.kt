/*
 * A recent media item, identified by a content URI string; videos also carry their length.
 */
package com.soldevik.filepicker.arch.local

sealed class RecentFile {

    data class Video(
        val uri: String,
        val durationMillis: Int
    ) : RecentFile()

    data class Image(
        val uri: String
    ) : RecentFile()

}
