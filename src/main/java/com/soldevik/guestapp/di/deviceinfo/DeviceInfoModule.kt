/*
 * Dagger module that binds DeviceInfoProvider to the DeviceInfoProviderImpl object.
 */
package com.soldevik.guestapp.di.deviceinfo

import com.soldevik.deviceinfo.DeviceInfoProvider
import com.soldevik.deviceinfo.DeviceInfoProviderImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Dagger module for device info.
 */
@Module
object DeviceInfoModule {

    @Provides
    @Singleton
    fun provideDeviceInfoProvider(): DeviceInfoProvider {
        // DeviceInfoProviderImpl is referenced without a constructor call, so every injection
        // point gets the same object.
        return DeviceInfoProviderImpl
    }
}
