/*
 * Marks the application class for Hilt, which builds the app-wide dependency component.
 */
package com.soldevik.guestapp

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App()
