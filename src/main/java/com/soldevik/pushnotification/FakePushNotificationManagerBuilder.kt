/*
 * Test builder for a fake PushNotificationManager. show and hide each return the unbundled result
 * of their own StatefulMock, which the setters replace. The built object reads the builder's
 * fields on every call, so setters called after build still change how the fake behaves.
 */
package com.soldevik.pushnotification

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled

class FakePushNotificationManagerBuilder {
    private var show: StatefulMock<Unit> = StatefulMock.Fallback()
    private var hide: StatefulMock<Unit> = StatefulMock.Fallback()

    fun showSuccessfully() = apply { show = StatefulMock.WithValue(Unit) }

    fun hideSuccessfully() = apply { hide = StatefulMock.WithValue(Unit) }

    fun showFailure(exception: Exception = TestException()) = apply { show = StatefulMock.Fallback(exception) }

    fun hideFailure(exception: Exception = TestException()) = apply { hide = StatefulMock.Fallback(exception) }

    fun build(): PushNotificationManager = object : PushNotificationManager {
        override fun show(pushNotification: PushNotification) = show.unbundled

        override fun hide(id: PushNotificationId) = hide.unbundled
    }
}
