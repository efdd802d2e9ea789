/*
 * Declares local storage of video rows: save and delete lists, and observe one reservation's rows
 * in a category as a Flow.
 */
package com.soldevik.videos.arch.local

import com.soldevik.guestapp.database.video.VideoEntity
import com.soldevik.videos.models.VideoCategory
import kotlinx.coroutines.flow.Flow

interface VideoLocalRepo {
    suspend fun save(videos: List<VideoEntity>)
    suspend fun delete(videos: List<VideoEntity>)
    suspend fun observeByCategory(reservationId: String, category: VideoCategory): Flow<List<VideoEntity>>
}
