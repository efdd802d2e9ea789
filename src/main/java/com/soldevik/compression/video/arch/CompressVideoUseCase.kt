/*
 * Use case that compresses the stored video named in Params.
 */
package com.soldevik.compression.video.arch

import com.soldevik.interactor.NoResultUseCase

interface CompressVideoUseCase : NoResultUseCase<CompressVideoUseCase.Params> {

    data class Params(val filename: String)

}
