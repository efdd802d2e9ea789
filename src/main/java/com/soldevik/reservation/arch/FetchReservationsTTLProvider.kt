/*
 * Gives fetched reservations a fixed cache lifetime of 15 minutes (900,000 ms), ignoring the Unit
 * parameter.
 */
package com.soldevik.reservation.arch

import com.soldevik.guestapp.core.platform.cache.ttldata.TTLProvider
import java.util.concurrent.TimeUnit
import kotlin.Unit

class FetchReservationsTTLProvider : TTLProvider<Unit> {

  private val ttl = TimeUnit.MINUTES.toMillis(15)

  override fun provide(param: Unit): Long = ttl
}
