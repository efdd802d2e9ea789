/*
 * Use case that compresses the stored photo named in Params.
 */
package com.soldevik.compression.photo.arch

import com.soldevik.interactor.NoResultUseCase

interface CompressPhotoUseCase : NoResultUseCase<CompressPhotoUseCase.Params> {

    data class Params(val filename: String)
}
