/*
 * Binds the UUIDProvider interface to the BGUUIDProvider object, so every injection point in the
 * component receives that same instance.
 */
package com.soldevik.guestapp.di.uuid

import com.soldevik.guestapp.core.uuid.BGUUIDProvider
import com.soldevik.guestapp.core.uuid.UUIDProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Provides a [UUIDProvider] implementation.
 */
@Module
object UUIDModule {

    @Provides @Singleton
    fun providesUUIDProvider(): UUIDProvider {
        return BGUUIDProvider
    }
}
