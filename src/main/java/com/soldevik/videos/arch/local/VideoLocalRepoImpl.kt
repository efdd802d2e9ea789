/*
 * Backs VideoLocalRepo with a VideoDao, passing each call straight through; lists reach the DAO
 * unchanged.
 */
package com.soldevik.videos.arch.local

import com.soldevik.guestapp.database.video.VideoDao
import com.soldevik.guestapp.database.video.VideoEntity
import com.soldevik.videos.models.VideoCategory
import kotlinx.coroutines.flow.Flow

internal class VideoLocalRepoImpl(private val videoDao: VideoDao) : VideoLocalRepo {
    override suspend fun save(videos: List<VideoEntity>) {
        videoDao.insert(videos)
    }

    override suspend fun delete(videos: List<VideoEntity>) {
        videoDao.delete(videos)
    }

    /**
     * The DAO is given category.value rather than the VideoCategory itself, and its Flow is
     * returned without mapping.
     */
    override suspend fun observeByCategory(reservationId: String, category: VideoCategory): Flow<List<VideoEntity>> {
        return videoDao.observeByCategory(reservationId, category.value)
    }
}
