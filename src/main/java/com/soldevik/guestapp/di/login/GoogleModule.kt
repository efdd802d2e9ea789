/*
 * Builds the Google sign-in pieces for injection: a sign-in client configured from build config,
 * an auth manager wrapping that client, and a Play Services availability checker. Because the
 * manager's provider takes the client as a parameter, Dagger creates the client first, and
 * @Singleton makes the manager share that one client with every other injection point.
 */
package com.soldevik.guestapp.di.login

import android.app.Application
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.buildconfigprovider.BuildConfigStringFieldKey
import com.soldevik.login.loginmethods.google.GoogleAuthManager
import com.soldevik.login.loginmethods.google.GoogleAuthManagerImpl
import com.soldevik.playservices.PlayServicesAvailabilityChecker
import com.soldevik.playservices.PlayServicesAvailabilityCheckerImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object GoogleModule {

    @Provides
    @Singleton
    fun provideGoogleSignInClient(
        application: Application,
        buildConfigProvider: BuildConfigProvider
    ): GoogleSignInClient {
        // Starts from the default sign-in options, then asks for an ID token for the server client
        // ID read from build config and for the user's email address.
        val gso = GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(buildConfigProvider.get(BuildConfigStringFieldKey.GoogleServerClientId))
                .requestEmail()
                .build()
        return GoogleSignIn.getClient(application, gso)
    }

    @Provides
    @Singleton
    fun provideGoogleSignInManager(googleSignInClient: GoogleSignInClient): GoogleAuthManager =
            GoogleAuthManagerImpl(googleSignInClient)

    @Provides
    @Singleton
    fun providePlayServicesAvailabilityChecker(application: Application)
            : PlayServicesAvailabilityChecker = PlayServicesAvailabilityCheckerImpl(application)
}
