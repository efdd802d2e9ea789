/*
 * Builds a test fake of ImageThumbnailCreator that ignores fileName and answers create with the
 * StatefulMock chosen by the chained setup calls. The fake reads this builder's field on each
 * call, so setup done after build still changes it.
 */
package com.soldevik.thumbnails

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled

class FakeImageThumbnailCreatorBuilder {

    /**
     * Starts as Fallback with no exception; create answers with this if neither setup call is
     * made.
     */
    private var create: StatefulMock<Unit> = StatefulMock.Fallback()

    fun createSuccessfully() = apply {
        create = StatefulMock.WithValue(Unit)
    }

    fun createFailure(exception: Exception = TestException()) = apply {
        create = StatefulMock.Fallback(exception)
    }

    fun build(): ImageThumbnailCreator = object : ImageThumbnailCreator {
        override fun create(fileName: String) = create.unbundled
    }
}
