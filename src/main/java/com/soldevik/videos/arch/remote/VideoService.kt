package com.soldevik.videos.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Contains endpoints related to Videos data.
 */
interface VideoService {

    /**
     * Retrieves information about videos available to watch for a user's reservation.
     *
     * @return API result [output model][VideoResponse] of video data.
     */
    @GET("/api/reservations/{reservation_id}/videos")
    suspend fun getVideos(
        @Path("reservation_id") reservationId: String,
        @Query(value = "categories") categories: List<String>
    ): ApiResult<List<VideoResponse>>
}
