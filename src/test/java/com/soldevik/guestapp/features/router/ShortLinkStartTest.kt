package com.soldevik.guestapp.features.router

import android.content.Intent
import android.net.Uri
import androidx.navigation.findNavController
import com.soldevik.guestapp.R
import com.soldevik.guestapp.start.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A short link (the Bitly stand-in holds go.rentals.example/welcome for the sample's welcome item), opened as the OS
 * delivers it to BitlyRouterActivity. */
class ShortLinkStartTest : AppStart() {

    @Test
    fun aShortLinkOpensItsInboxItem() {
        startSignedIn("short-link-sign-in")

        val home = follow(Intent(Intent.ACTION_VIEW, Uri.parse("https://go.rentals.example/welcome")).setClassName(app, BitlyRouterActivity::class.java.name), "short-link")
        val shown = settleUntil(home) { "Welcome to your new home" in it }
        snap(home, "short-link-item")

        assertEquals(R.id.fragment_welcome_info, home.findNavController(R.id.nav_host_container).currentDestination?.id)
        assertTrue(shown.toString(), "Welcome to your new home" in shown)
    }
}
