/*
 * Builds a fake VideoRemoteRepo whose getVideos answer is set through chained calls. Each setter
 * replaces the single StatefulMock field, so the last setter called before a request decides what
 * that request returns.
 */
package com.soldevik.videos.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

class FakeVideoRemoteRepoBuilder{

    private var getVideos: StatefulMock<ApiResult<List<VideoResponse>>> = StatefulMock.Fallback()

    fun getVideosSuccessfully(getVideos: ApiResult<List<VideoResponse>>) = apply {
        this.getVideos = StatefulMock.WithValue(getVideos)
    }

    fun getVideosFailure(exception: Exception = TestException()) = apply {
        this.getVideos = StatefulMock.Fallback(exception)
    }

    fun build(): VideoRemoteRepo {
        return object : VideoRemoteRepo{

            override suspend fun getVideos(
                reservationId: String,
                categories: List<String>
            ): ApiResult<List<VideoResponse>> {
                // Both arguments are ignored, and the builder's field is read on every call, so
                // setters called after build() still change the answer.
                return getVideos.getUnbundled()
            }

        }
    }
}
