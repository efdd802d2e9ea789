/*
 * Test builder producing a fake SelectedAttachmentMapper whose two methods return canned lists or
 * throw configured exceptions. Each setter swaps the StatefulMock for one method and returns the
 * builder for chaining. build() hands back an object that reads the builder's fields on every
 * call, so the fields decide each result.
 */
package com.soldevik.support.session.ui.items

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.support.models.AttachmentToSend
import com.soldevik.support.session.arch.viewmodel.FileResult
import com.soldevik.support.session.arch.viewmodel.SelectedAttachment

class FakeSelectedAttachmentMapperBuilder {

    /**
     * Both stubs start as a plain Fallback() until a setter replaces them.
     */
    private var mapToSelectedAttachment: StatefulMock<List<SelectedAttachment>> = StatefulMock.Fallback()
    private var mapToAttachment: StatefulMock<List<AttachmentToSend>> = StatefulMock.Fallback()

    fun mapToSelectedAttachmentSuccessfully(
        mapToSelectedAttachment: List<SelectedAttachment>
    ): FakeSelectedAttachmentMapperBuilder {
        this.mapToSelectedAttachment = StatefulMock.WithValue(mapToSelectedAttachment)
        return this
    }

    fun mapToAttachmentSuccessfully(
        mapToAttachment: List<AttachmentToSend>
    ): FakeSelectedAttachmentMapperBuilder {
        this.mapToAttachment = StatefulMock.WithValue(mapToAttachment)
        return this
    }

    fun mapToSelectedAttachmentFailure(
        exception: Exception = TestException()
    ): FakeSelectedAttachmentMapperBuilder {
        this.mapToSelectedAttachment = StatefulMock.Fallback(exception)
        return this
    }

    fun mapToAttachmentFailure(
        exception: Exception = TestException()
    ): FakeSelectedAttachmentMapperBuilder {
        this.mapToAttachment = StatefulMock.Fallback(exception)
        return this
    }

    /**
     * The fields are read on each call rather than copied at build time, so setters called after
     * build() still change the built mapper's results.
     */
    fun build(): SelectedAttachmentMapper {
        return object : SelectedAttachmentMapper {
            /**
             * The input lists are ignored; the result depends only on the configured StatefulMock
             * passed through getUnbundled.
             */
            override fun mapToSelectedAttachment(fileResults: List<FileResult>): List<SelectedAttachment> = mapToSelectedAttachment.getUnbundled()
            override fun mapToAttachment(selectedAttachments: List<SelectedAttachment>): List<AttachmentToSend> = mapToAttachment.getUnbundled()
        }
    }
}
