/*
 * Adds no members to Cache; it only gives a separate type.
 */
package com.soldevik.guestapp.core.platform.cache

interface EncryptedCache : Cache
