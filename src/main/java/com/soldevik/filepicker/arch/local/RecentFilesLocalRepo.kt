/*
 * The contract for fetching at most a given number of recent files, limited to the requested media
 * types.
 */
package com.soldevik.filepicker.arch.local

interface RecentFilesLocalRepo {

    fun getRecentFiles(
        maxResults: Int,
        fileTypes: List<RecentFileType>
    ): List<RecentFile>

}
