/*
 * Builds a test double of MoveInFeedbackPushNotificationManager whose one method's outcome is set
 * by chained builder calls, each of which replaces the stored StatefulMock.
 */
package com.soldevik.inbox.movein.feedback.notifications

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled

class FakeMoveInFeedbackPushNotificationManagerBuilder {

    /**
     * Starts as a Fallback with no exception, and the last configuring call wins.
     */
    private var showFailedMoveInFeedbackNotification: StatefulMock<Unit> = StatefulMock.Fallback()

    fun showFailedMoveInFeedbackNotificationSuccessfully() = apply {
        showFailedMoveInFeedbackNotification = StatefulMock.WithValue(Unit)
    }

    fun showFailedMoveInFeedbackNotificationFailure(exception: Exception = TestException()) = apply {
        showFailedMoveInFeedbackNotification = StatefulMock.Fallback(exception)
    }

    fun build(): MoveInFeedbackPushNotificationManager = object : MoveInFeedbackPushNotificationManager {
        override fun showFailedMoveInFeedbackNotification(itemId: Int) {
            // Reads the builder's field at call time rather than at build time, so configuring
            // after build still changes this instance, and itemId is ignored.
            showFailedMoveInFeedbackNotification.unbundled
        }
    }
}
