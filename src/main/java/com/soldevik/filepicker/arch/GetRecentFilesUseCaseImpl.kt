/*
 * Fetches recent files by asking the local repository for at most MAX_FILES entries of the
 * requested types and wrapping the list in Success. The IO dispatcher from AppCoroutineDispatchers
 * is exposed as this use case's dispatcher.
 */
package com.soldevik.filepicker.arch

import com.soldevik.filepicker.arch.local.RecentFile
import com.soldevik.filepicker.arch.local.RecentFilesLocalRepo
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import kotlinx.coroutines.CoroutineDispatcher

class GetRecentFilesUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val recentFilesLocalRepo: RecentFilesLocalRepo
) : BaseResultUseCase<List<RecentFile>, GetRecentFilesUseCase.Params>(), GetRecentFilesUseCase {

    companion object {
        private const val MAX_FILES = 10
    }

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: GetRecentFilesUseCase.Params): Result<List<RecentFile>> {
        // Only Success is ever built here, and any exception thrown by the repository is not
        // caught by run.
        val recentFiles = recentFilesLocalRepo.getRecentFiles(MAX_FILES, params.fileTypes)
        return Success(recentFiles)
    }
}
