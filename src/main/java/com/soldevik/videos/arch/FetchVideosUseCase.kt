package com.soldevik.videos.arch

import com.soldevik.interactor.NoResultUseCase
import com.soldevik.videos.models.VideoCategory

/**
 *
 * UseCase for fetching video of a specific category
 *
 */
interface FetchVideosUseCase : NoResultUseCase<FetchVideosUseCase.Params> {

    data class Params(val category: VideoCategory)

    /**
     * Declares the exception for Java callers; the call returns no result.
     */
    @Throws(FetchVideosException::class)
    override suspend fun invoke(params: Params)
}
