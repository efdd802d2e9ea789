/*
 * Supplies the device clock in epoch milliseconds for CurrentMillisProvider users.
 */
package com.soldevik.guestapp.core.clock.millis

object BGCurrentMillisProvider : CurrentMillisProvider {
    override fun getTimeInMillis(): Long = System.currentTimeMillis()
}
