/*
 * Builds a test double of VideoDurationProvider whose result is set by chained calls that store a
 * StatefulMock in one field. The built object reads that field on every call and ignores the URI
 * it is given.
 */
package com.soldevik.support.session.arch.local

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

@Suppress("KDocUnresolvedReference")
class FakeVideoDurationProviderBuilder {

    private var getDuration: StatefulMock<Long?> = StatefulMock.Fallback()

    fun getDurationSuccessfully(getDuration: Long?) = apply { this.getDuration = StatefulMock.WithValue(getDuration) }

    fun getDurationFailure(exception: Exception = TestException()) = apply { getDuration = StatefulMock.Fallback(exception) }

    fun build(): VideoDurationProvider {
        return object : VideoDurationProvider {
            override fun getDuration(videoUri: String): Long? {
                // Reads the builder's field when called, not when built, so configuring the
                // builder after build still changes what the fake returns.
                return this@FakeVideoDurationProviderBuilder.getDuration.getUnbundled()
            }
        }
    }
}
