/*
 * The single intent the screen sends to start splash routing.
 */
package com.soldevik.splash.arch.viewmodel

sealed class SplashUIIntent {
    data object InitiateNavigation : SplashUIIntent()
}
