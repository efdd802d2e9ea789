/*
 * Turns a support case identifier into the push notification identifier used for that case.
 */
package com.soldevik.support.notifications

import com.soldevik.pushnotification.PushNotificationId

interface SupportPushNotificationIdProvider {
    fun provide(supportCaseId: String): PushNotificationId
}
