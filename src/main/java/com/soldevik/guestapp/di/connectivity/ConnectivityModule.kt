/*
 * Builds network-state tracking: the system ConnectivityManager and an ActiveNetworkManager feed
 * NetworkCapabilitiesFlow, which NetworkStateManagerImp takes as its capabilities source. All
 * three bindings are singletons, so a single flow instance backs the single state manager.
 */
package com.soldevik.guestapp.di.connectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

import com.soldevik.connectivity.NetworkCapabilitiesFlow
import com.soldevik.connectivity.active.ActiveNetworkManager
import com.soldevik.connectivity.active.ActiveNetworkReceiver
import com.soldevik.connectivity.state.NetworkStateManager
import com.soldevik.connectivity.state.NetworkStateManagerImp

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object ConnectivityModule {

    @Singleton
    @Provides
    fun provideConnectivityManager(application: Application): ConnectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Singleton
    @Provides
    fun provideActiveNetworkManager(): ActiveNetworkManager {
        return ActiveNetworkReceiver()
    }

    @Singleton
    @Provides
    fun provideNetworkStateManager(
        application: Application,
        connectivityManager: ConnectivityManager,
        activeNetworkManager: ActiveNetworkManager
    ): NetworkStateManager {
        // The flow is created inside this provider and is not a binding of its own, so the rest of
        // the app reaches it only through NetworkStateManager.
        val networkCapabilityFlow =
            NetworkCapabilitiesFlow(application, connectivityManager, activeNetworkManager)
        return NetworkStateManagerImp(capabilities = networkCapabilityFlow)
    }
}
