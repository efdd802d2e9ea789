/*
 * Implements VideoRemoteRepo by passing both arguments unchanged to VideoService and returning its
 * ApiResult.
 */
package com.soldevik.videos.arch.remote

internal class VideoRemoteRepoImpl(
        private val videoService: VideoService
): VideoRemoteRepo {

    override suspend fun getVideos(reservationId: String, categories: List<String>) =
            videoService.getVideos(reservationId, categories)
}
