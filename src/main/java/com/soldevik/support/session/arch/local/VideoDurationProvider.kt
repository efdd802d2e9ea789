/*
 * Declares a lookup of a video's duration by URI, with a nullable result.
 */
package com.soldevik.support.session.arch.local

interface VideoDurationProvider {
    fun getDuration(videoUri: String): Long?
}
