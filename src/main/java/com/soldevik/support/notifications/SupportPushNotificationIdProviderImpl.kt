/*
 * Builds the notification id from the case id's string hash code, so equal case ids always get
 * equal notification ids.
 */
package com.soldevik.support.notifications

import com.soldevik.pushnotification.PushNotificationId

class SupportPushNotificationIdProviderImpl: SupportPushNotificationIdProvider {
    override fun provide(supportCaseId: String): PushNotificationId = PushNotificationId(supportCaseId.hashCode())
}
