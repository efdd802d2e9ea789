/*
 * Drives the whole app as a signed-in guest through the AppTaps helpers, finding, tapping and
 * waiting on visible text rather than on view ids. timeline selects My place in the bottom
 * navigation, scrolls to the timeline entry and taps it, then returns once the Upcoming tab shows.
 * Each test then follows one user path: paying an installment through the hosted form, or reaching
 * invoices from the list, the details and the Upcoming tab.
 */
package com.soldevik.paymenttimeline

import android.app.Activity
import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soldevik.guestapp.start.AppTaps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.soldevik.guestapp.R as AppR

/** The signed-in sample guest opens the payment timeline from My place. */
class PaymentTimelineStartTest : AppTaps() {

    private fun timeline(name: String): Activity {
        val home = startSignedIn(name)
        // Selects the tab by setting the item id directly, then lets the UI settle before
        // scrolling.
        home.findViewById<BottomNavigationView>(AppR.id.bottom_navigation)!!.selectedItemId = AppR.id.navigation_bottom_tab_my_place
        settle(home, 3)
        assertTrue(scrollTo(home, "Payment timeline"))
        assertTrue(tap(home, "Payment timeline"))
        // The Upcoming tab label is the signal that the timeline has opened.
        waitFor(home) { "Upcoming" in it }
        return home
    }

    @Test
    fun anInstalmentReadsAsItsDetailsAndTheHostedFormClosesOnFailureAndOnSuccess() {
        val home = timeline("timeline-form")
        assertTrue("Due • 3/4" in shown(home))
        assertTrue(tap(home, "Due • 3/4"))
        // waitFor returns the shown text once the condition holds, so the assertion reads the same
        // snapshot.
        assertTrue("Payment 3/4" in waitFor(home) { "Pay now" in it && "Payment 3/4" in it })

        assertTrue(tap(home, "Pay now"))
        settle(home, 3)
        // Feeds the form its failure redirect; the error text below confirms that the failure
        // screen is shown.
        redirect(home, "https://pay.rentals.example/forms/tx-3/failed")
        waitFor(home) { "Your payment didn't go through. Please try again." in it }
        // Going back leaves the details open, so Pay now can be tapped again for the success path.
        back(home)
        assertTrue(tap(home, "Pay now"))
        settle(home, 3)
        redirect(home, "https://pay.rentals.example/forms/tx-3/success")
        // After the success redirect, the installment reads as processing instead of due.
        assertTrue("Processing • 3/4" in waitFor(home) { "Processing • 3/4" in it })
    }

    @Test
    fun aTransactionOffersItsInvoicesAndTheyOpen() {
        val home = timeline("timeline-invoices")
        assertTrue(tap(home, "Completed"))
        waitFor(home) { "Completed • 2/4" in it }
        assertTrue(tap(home, "Invoices"))
        assertTrue("Issued on Nov 29, 2026" in waitFor(home) { "INV-2026-0002" in it })
        assertTrue(tap(home, "PDF"))
        // settle returns the Intent that was started. It must be a VIEW intent on the invoice's
        // PDF url.
        val pdf = settle(home, 5)
        assertEquals(Intent.ACTION_VIEW to "https://www.rentals.example/invoices/inv-2.pdf", pdf?.action to pdf?.dataString)
        back(home)

        assertTrue(tap(home, "Completed • 2/4"))
        waitFor(home) { "View invoices" in it }
        assertTrue(tap(home, "View invoices"))
        waitFor(home) { "INV-2026-0002" in it }
        back(home)
        // Two backs close the invoices and then the details, returning to the timeline.
        back(home)

        // an instalment still due offers its invoices in the details' header; it has none yet
        assertTrue(tap(home, "Upcoming"))
        // Waiting for "Payment 2/4" to disappear shows that the Completed page's details are no
        // longer displayed.
        waitFor(home) { "Due • 3/4" in it && "Payment 2/4" !in it }
        assertTrue(tap(home, "Due • 3/4"))
        waitFor(home) { "Payment 3/4" in it }
        assertTrue(tap(home, "Invoices"))
        assertTrue("No invoices found for this payment." in waitFor(home) { "No invoices found for this payment." in it })
    }
}
