/*
 * The two screens the splash flow can send the app to.
 */
package com.soldevik.splash.arch

enum class AppStartingPoint {
    LOGIN, HOME
}
