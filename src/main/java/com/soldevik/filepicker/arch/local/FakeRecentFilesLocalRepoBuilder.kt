package com.soldevik.filepicker.arch.local

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakeRecentFilesLocalRepoBuilder {

    private var getRecentFiles: StatefulMock<List<RecentFile>> = StatefulMock.Fallback()

    fun getRecentFilesSuccessfully(getRecentFiles: List<RecentFile>) = apply {
        this.getRecentFiles = StatefulMock.WithValue(getRecentFiles)
    }

    fun getRecentFilesFailure(exception: Exception = TestException()) = apply {
        this.getRecentFiles = StatefulMock.Fallback(exception)
    }

    fun build(): RecentFilesLocalRepo {
        return object : RecentFilesLocalRepo {
            override fun getRecentFiles(
                maxResults: Int,
                fileTypes: List<RecentFileType>
            ): List<RecentFile> {
                // The limit and type arguments are ignored, so callers get the configured list or
                // failure whatever they ask for.
                return this@FakeRecentFilesLocalRepoBuilder.getRecentFiles.getUnbundled()
            }

        }
    }

}
