/*
 * Dagger module that supplies one EmailClientsResolver, built as EmailClientsResolverImp around
 * the Application context.
 */
package com.soldevik.guestapp.di.emailverification

import android.app.Application

import com.soldevik.login.magiclinksuccess.arch.emailclientsresolver.EmailClientsResolver
import com.soldevik.login.magiclinksuccess.arch.emailclientsresolver.EmailClientsResolverImp

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object EmailVerificationModule {

    @Provides
    @Singleton
    fun provideEmailClientsResolver(applicationContext: Application): EmailClientsResolver {
        // The resolver receives only the Application and gets no other injected dependency.
        return EmailClientsResolverImp(applicationContext)
    }
}
