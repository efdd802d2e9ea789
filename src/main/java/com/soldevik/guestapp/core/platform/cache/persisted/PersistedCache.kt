/*
 * Marker type for a Cache variant, adding no members of its own.
 */
package com.soldevik.guestapp.core.platform.cache.persisted

import com.soldevik.guestapp.core.platform.cache.Cache

interface PersistedCache : Cache
