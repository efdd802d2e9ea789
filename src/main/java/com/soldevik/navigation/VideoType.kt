package com.soldevik.navigation

/**
 * Kind of video source, split by whether its streams adapt bitrate.
 */
enum class VideoType {
    /**
     * Basic mp4,mp3,etc videos with no adaptive bitrate streams
     */
    PROGRESSIVE,

    /**
     * Videos with HLS streams
     */
    HLS
}
