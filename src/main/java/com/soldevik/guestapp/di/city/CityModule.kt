/*
 * Dagger module that binds CityNameProvider to one CityNameProviderImpl instance shared across the
 * component.
 */
package com.soldevik.guestapp.di.city

import com.soldevik.city.CityNameProvider
import com.soldevik.city.CityNameProviderImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object CityModule {


    @Singleton
    @Provides
    fun providesCityNameProvider(): CityNameProvider {
        return CityNameProviderImpl()
    }
}
