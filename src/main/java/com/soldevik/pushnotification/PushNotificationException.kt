/*
 * Raised with a message, for example when notification text resolves empty.
 */
package com.soldevik.pushnotification

class PushNotificationException(override val message: String) : Exception()
