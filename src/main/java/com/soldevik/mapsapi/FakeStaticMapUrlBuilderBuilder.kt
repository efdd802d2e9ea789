/*
 * Test builder for a StaticMapUrlBuilder whose buildUrl ignores all its arguments and returns the
 * configured result, or the Fallback state if no setter was called. The last setter called wins.
 * Built fakes read this builder's field on each call, so later setter calls change them too.
 */
package com.soldevik.mapsapi

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled

internal class FakeStaticMapUrlBuilderBuilder {
    private var buildUrl: StatefulMock<String> = StatefulMock.Fallback()

    fun buildUrlSuccessfully(buildUrl: String): FakeStaticMapUrlBuilderBuilder = apply {
        this.buildUrl = StatefulMock.WithValue(value = buildUrl)
    }

    fun buildUrlFailure(
        exception: Exception = TestException(),
    ): FakeStaticMapUrlBuilderBuilder = apply {
        this.buildUrl = StatefulMock.Fallback(exception = exception)
    }

    fun build(): StaticMapUrlBuilder = object : StaticMapUrlBuilder {
        override fun buildUrl(
            markers: List<Marker>,
            height: Int,
            width: Int,
            zoomLevel: Int,
            center: MapCenter?,
        ): String = buildUrl.unbundled
    }
}
