/*
 * Supplies a fresh random UUID on every call, through the UUIDProvider interface, as one shared
 * object.
 */
package com.soldevik.guestapp.core.uuid

import java.util.UUID

object BGUUIDProvider : UUIDProvider {
    override fun getUuid(): UUID = UUID.randomUUID()
}
