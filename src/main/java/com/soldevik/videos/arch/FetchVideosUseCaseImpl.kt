/*
 * Keeps the stored videos of one category in line with the remote API, calling the network at most
 * once per ten-minute window per category. run looks up the current reservation and fetches that
 * category's videos. On success it saves new or changed entries and deletes stored ones the
 * response no longer lists, then records the fetch time. API and unknown errors throw
 * FetchVideosException, while a network error returns without recording a time.
 */
package com.soldevik.videos.arch

import com.soldevik.guestapp.core.clock.millis.CurrentMillisProvider
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.videos.arch.local.VideoLocalRepo
import com.soldevik.videos.arch.remote.VideoRemoteRepo
import com.soldevik.videos.arch.remote.VideoResponse
import com.soldevik.videos.models.VideoCategory
import com.soldevik.videos.models.VideoMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull

internal class FetchVideosUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val videoRemoteRepo: VideoRemoteRepo,
    private val videoLocalRepo: VideoLocalRepo,
    private val videoMapper: VideoMapper,
    private val currentMillisProvider: CurrentMillisProvider
) : FetchVideosUseCase,
    BaseNoResultUseCase<FetchVideosUseCase.Params>() {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    /**
     * Last successful fetch time per category, held in memory for this instance only and not keyed
     * by reservation.
     */
    private var previousFetchTimestamps: MutableMap<VideoCategory, Long> = mutableMapOf()

    override suspend fun run(params: FetchVideosUseCase.Params) {
        if (isNotExpired(previousFetchTimestamps[params.category])) {
            return
        }

        val reservationId = getReservationUseCase(Unit).getOrThrow().id
        when (
            val response = videoRemoteRepo.getVideos(
                reservationId,
                listOf(params.category.value)
            )
        ) {
            is ApiResult.ApiSuccess -> {
                // A null body counts as an empty list, which removes every stored video of this
                // category.
                saveVideos(
                    reservationId = reservationId,
                    category = params.category,
                    videosResponse = response.data ?: emptyList()
                )
                // The time is set only after saveVideos finishes, so a save that throws leaves the
                // category due for another fetch.
                previousFetchTimestamps[params.category] = currentMillisProvider.getTimeInMillis()
            }
            is ApiResult.ApiError -> {
                throw FetchVideosException("${response.code} -> ${response.errors}")
            }
            is ApiResult.NetworkError -> {
            }
            is ApiResult.UnknownError -> {
                throw FetchVideosException("Failed while processing getVideos() response", cause = response.error)
            }
        }
    }

    private fun isNotExpired(timestamp: Long?): Boolean {
        // A missing timestamp gives null, which is not true, so the fetch runs; a time stored at
        // 1_000_000 stays fresh while the clock reads below 1_600_000.
        return timestamp?.let { it + TTL > currentMillisProvider.getTimeInMillis() } == true
    }

    private suspend fun saveVideos(
        reservationId: String,
        category: VideoCategory,
        videosResponse: List<VideoResponse>
    ) {
        // Save the most resent videos
        val videos = videosResponse.map {
            videoMapper.toVideoEntity(it, reservationId)
        }
        // Only the first emission is read, as a snapshot of what is stored; a flow that ends
        // without emitting counts as nothing stored.
        val existingVideos = videoLocalRepo.observeByCategory(reservationId, category)
            .firstOrNull() ?: emptyList()

        val videosToSave = videos.filterNot { video ->
            // Compare to the previous stored versions
            // Can't do a simple save to local db since if the video already exists,
            // it will replace the locally downloaded video path with null
            val existingEntity = existingVideos.find {
                it.link == video.link
            }

            // A video with a new link finds no stored entity, so it is not equal and gets saved; a
            // video with a known link is saved only if it differs.
            video == existingEntity
        }

        if (videosToSave.isNotEmpty()) {
            videoLocalRepo.save(videosToSave)
        }

        // Remove the not needed
        val videosToDelete = existingVideos.filterNot { existingVideo ->
            // Filter out the videos to keep
            videos.any {
                it.link == existingVideo.link
            }
        }

        // Stored videos whose link is missing from the new response are removed.
        if (videosToDelete.isNotEmpty()) {
            videoLocalRepo.delete(videosToDelete)
        }
    }

    companion object {
        const val TTL = 10 * 60 * 1000L // 10 mins in milliseconds
    }
}
