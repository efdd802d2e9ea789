/*
 * Returns a new GuestAppDatabaseImp_Impl as the instance for the GuestAppDatabaseImp class.
 */
package com.soldevik.guestapp.database

import kotlin.reflect.KClass

internal fun KClass<GuestAppDatabaseImp>.instantiateImpl(): GuestAppDatabaseImp =
    GuestAppDatabaseImp_Impl()
