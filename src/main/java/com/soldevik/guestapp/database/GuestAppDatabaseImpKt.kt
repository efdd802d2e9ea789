/*
 * Holds the schema version the Room database declares: 45, the end of its migration chain.
 */
@file:JvmName("GuestAppDatabaseImpKt")

package com.soldevik.guestapp.database

internal const val LATEST_DB_VERSION = 45
