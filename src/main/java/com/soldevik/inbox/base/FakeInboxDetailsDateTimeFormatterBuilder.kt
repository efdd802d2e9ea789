package com.soldevik.inbox.base

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.inbox.models.InboxItem

class FakeInboxDetailsDateTimeFormatterBuilder {

    private var formatDateTime: StatefulMock<String> = StatefulMock.Fallback()

    fun formatDateTimeSuccessfully(formatDateTime: String) = apply {
        this.formatDateTime = StatefulMock.WithValue(formatDateTime)
    }

    fun formatDateTimeFailure(exception: Exception = TestException()) = apply {
        this.formatDateTime = StatefulMock.Fallback(exception)
    }

    /**
     * The object reads the field on each call, so configuring the builder after build still
     * changes its results.
     */
    fun build(): InboxDetailsDateTimeFormatter = object : InboxDetailsDateTimeFormatter {
        override fun formatDateTime(inboxItem: InboxItem) = formatDateTime.getUnbundled()
    }
}
