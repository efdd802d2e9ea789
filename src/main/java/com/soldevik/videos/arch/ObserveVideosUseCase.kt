/*
 * Declares a use case that streams the list of videos for the one category given in its Params.
 */
package com.soldevik.videos.arch

import com.soldevik.interactor.FlowUseCase
import com.soldevik.videos.models.Video
import com.soldevik.videos.models.VideoCategory

interface ObserveVideosUseCase : FlowUseCase<List<Video>, ObserveVideosUseCase.Params> {

    data class Params(val category: VideoCategory)
}
