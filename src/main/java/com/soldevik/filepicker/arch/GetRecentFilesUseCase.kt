/*
 * Declares the contract for fetching recent files, limited to the types listed in Params, with the
 * outcome wrapped in a Result.
 */
package com.soldevik.filepicker.arch

import com.soldevik.filepicker.arch.local.RecentFile
import com.soldevik.filepicker.arch.local.RecentFileType
import com.soldevik.interactor.ResultUseCase

interface GetRecentFilesUseCase : ResultUseCase<List<RecentFile>, GetRecentFilesUseCase.Params> {

    data class Params(val fileTypes: List<RecentFileType>)

}
