/*
 * The kinds of media a caller can ask the recent-files lookup to include.
 */
package com.soldevik.filepicker.arch.local

enum class RecentFileType {

    IMAGES,
    VIDEOS,

}
