package com.soldevik.videos.arch.remote

import com.soldevik.httpclient.ApiResult

/**
 * Repository which performs remote requests for the Videos module.
 */
interface VideoRemoteRepo {
    /**
     * Fetches the available videos information.
     *
     * @return An [ApiResult] holding the available videos information.
     */
    suspend fun getVideos(reservationId: String, categories: List<String>): ApiResult<List<VideoResponse>>
}
