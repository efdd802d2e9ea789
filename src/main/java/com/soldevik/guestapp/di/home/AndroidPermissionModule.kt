/*
 * Dagger module that binds AndroidPermissionProvider to AndroidPermissionProviderImpl wrapped
 * around CurrentActivityProviderImp, which is referenced without a constructor call; the resulting
 * provider is singleton-scoped.
 */
package com.soldevik.guestapp.di.home

import com.soldevik.androidpermissionprovider.AndroidPermissionProvider
import com.soldevik.androidpermissionprovider.AndroidPermissionProviderImpl
import com.soldevik.currentactivity.CurrentActivityProviderImp
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AndroidPermissionModule {

    @Provides
    @Singleton
    fun provideAndroidPermissionProvider(): AndroidPermissionProvider =
            AndroidPermissionProviderImpl(CurrentActivityProviderImp)
}
