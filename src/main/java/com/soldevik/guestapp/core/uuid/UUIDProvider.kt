/*
 * Contract for handing out UUIDs; BGUUIDProvider implements it with random values.
 */
package com.soldevik.guestapp.core.uuid

import java.util.UUID

interface UUIDProvider {
    fun getUuid(): UUID
}
