/*
 * Supplies the time-to-live, in the clock's millisecond units, for a given param.
 */
package com.soldevik.guestapp.core.platform.cache.ttldata

interface TTLProvider<T> {

    fun provide(param: T): Long
}
