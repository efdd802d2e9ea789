/*
 * Builds a stream of videos for one category: it looks up the current reservation once, follows
 * the stored video rows for that reservation and category, and maps each emitted list to Video
 * models.
 */
package com.soldevik.videos.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.videos.arch.local.VideoLocalRepo
import com.soldevik.videos.models.Video
import com.soldevik.videos.models.VideoMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

class ObserveVideosUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val videoLocalRepo: VideoLocalRepo,
    private val videoMapper: VideoMapper
) : BaseFlowUseCase<List<Video>, ObserveVideosUseCase.Params>(), ObserveVideosUseCase {

    /**
     * The upstream emits exactly one id, so transformLatest attaches to a single repo flow;
     * mapLatest drops an unfinished mapping when a newer list arrives, and an empty list maps to
     * an empty list.
     */
    override fun doWork(params: ObserveVideosUseCase.Params): Flow<List<Video>> {
        // Resolve the current reservation, then follow its stored videos for the requested category
        return flow { emit(getReservationUseCase(Unit).getOrThrow().id) }
            .transformLatest { reservationId ->
                emitAll(videoLocalRepo.observeByCategory(reservationId, params.category))
            }
            .mapLatest { videoEntities ->
                videoEntities.map { videoMapper.toVideo(it) }
            }
    }

    /**
     * The base class is handed the io dispatcher here.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io
}
