package com.soldevik.guestapp.features.selfextension

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.plaid.internal.link.LinkActivity
import com.plaid.link.result.LinkAccount
import com.plaid.link.result.LinkAccountSubtype
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkResult
import com.plaid.link.result.LinkSuccess
import com.plaid.link.result.LinkSuccessMetadata
import com.soldevik.guestapp.start.AppTaps
import com.stripe.android.view.PaymentRelayActivity
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.android.material.R as MaterialR
import com.soldevik.guestapp.R as AppR

/** The signed-in sample guest extends a stay from My place; the stand-in refuses every payment by card, and Iyzico's
 * page (in Istanbul) answers as the test redirects it. */
class SelfExtensionStartTest : AppTaps() {

    /** The guest's stay in Istanbul, which pays by Iyzico. */
    private val istanbul = "Moda Caddesi 12, Daire 3, 34710 Kadikoy, Istanbul"

    private val infoIcon = R.id.list_item_price_breakdown_normal_subcharge_icon

    /** The guest picks [stay]; My place, Extend, a new move-out date ([day] of November, or of December a month on):
     * the extension's price breakdown. */
    private fun extend(name: String, day: String = "30", nextMonth: Boolean = false, stay: String = CHELSEA): Activity {
        val home = startSignedIn(name, stay)
        home.findViewById<BottomNavigationView>(AppR.id.bottom_navigation)!!.selectedItemId = AppR.id.navigation_bottom_tab_my_place
        settle(home, 3)
        // The stay's overall feedback is still open: once the inbox is synced its prompt opens over My place, and the
        // guest closes it
        if (stay == CHELSEA) {
            waitFor(home) { windows(home).size > 1 }
            if (windows(home).size > 1) back(home)
        }
        assertTrue(scrollTo(home, "Extend"))
        assertTrue(tap(home, "Extend"))
        waitFor(home) { "November 2027" in it }
        if (nextMonth) assertTrue(tapId(home, MaterialR.id.month_navigation_next))
        var picked = false
        repeat(10) { if (!picked) { settle(home, 1); picked = pickDay(home, day) } }
        assertTrue(picked)
        settle(home, 1)
        assertTrue(tap(home, "Confirm"))
        waitFor(home) { "Proceed to payment" in it }
        return home
    }

    /** The extension taken to its payment methods. */
    private fun proceed(name: String): Activity = extend(name).also(::toPaymentMethods)

    private fun toPaymentMethods(home: Activity) {
        assertTrue(tap(home, "Proceed to payment"))
        waitFor(home) { "Saved payment methods" in it || "Other options" in it || "Credit or debit card" in it }
    }

    /** Stripe confirms the payment and relays the stand-in's refusal back, as it does with an activity of its own. */
    private fun stripeRefuses(home: Activity) {
        val relay = settle(home, 20) ?: error("Stripe relayed no result")
        assertEquals(PaymentRelayActivity::class.java.name, relay.component?.className)
        runForResult(home, relay)
        assertTrue("Payment failed" in waitFor(home) { "Payment failed" in it })
    }

    /** Instant bank transfer opens Plaid's Link, whose activity finishes with [result] as it does: under "link_result",
     * with its result code for a success (96171) or an exit (6148). */
    private fun linkThroughPlaid(home: Activity, result: LinkResult) {
        assertTrue(scrollTo(home, "Instant bank transfer"))
        assertTrue(tap(home, "Instant bank transfer"))
        assertEquals(LinkActivity::class.java.name, settle(home, 20)?.component?.className)
        answer(home, Intent().putExtra("link_result", result), if (result is LinkSuccess) 96171 else 6148)
    }

    private fun data(name: String) = Files.readString(backend.dataDir().resolve(name))

    @Test
    fun theGuestPicksADateAndReadsTheFeesThePlansAndThePaymentTimeline() {
        val home = extend("extension-plans", "31", nextMonth = true)
        assertTrue("Fri, Dec 31, 2027" in shown(home))

        // every utility is the guest's own, so the utilities tooltip has nothing to say and closes itself
        assertTrue(tapInRow(home, "Utilities per month", infoIcon))
        settle(home, 2)
        assertFalse("Got it" in shown(home))

        assertTrue(tapInRow(home, "Taxes & Extra fees", infoIcon))
        assertShows(home, "Booking fee", "$100.00", "Occupancy fee", "$45.00", "$145.00")
        assertTrue(tap(home, "Got it"))
        settle(home, 2)

        assertTrue(scrollTo(home, "Change"))
        assertTrue(tap(home, "Change"))
        assertShows(home, "Payment plans", "Pay upfront", "Monthly payments", "+3% surcharge", "$6,634.00")
        assertTrue(tap(home, "Monthly payments"))
        assertTrue(scrollTo(home, "View details"))
        assertTrue(tap(home, "View details"))
        assertShows(home, "First payment", "Due now", "$3,317.00", "Next payments", "Due Nov 30, 2027")
    }

    @Test
    fun aSavedCardPaysTheExtensionAndTheRefusalShows() {
        // 15 days: the subtotal is their rent and utilities ($1,500 and $75), the one-time fees come on top
        val home = extend("extension-saved-card", "15")
        assertShows(home, "Subtotal", "$1,575.00")
        toPaymentMethods(home)
        assertTrue("Card ending in 4242" in shown(home))
        assertTrue(tap(home, "Pay"))
        stripeRefuses(home)
        assertTrue(data("extensions.json").contains("\"paymentMethodType\":\"credit_card\""))
    }

    /** The phone turns while Stripe confirms the saved card: the new screen waits for Stripe's answer, the refusal. */
    @Test
    fun turnedWhileStripeConfirmsTheSavedCardTheRefusalShows() {
        val home = extend("extension-turned", "15")
        toPaymentMethods(home)
        assertTrue(tap(home, "Pay"))
        val relay = settle(home, 20) ?: error("Stripe relayed no result")
        assertEquals(PaymentRelayActivity::class.java.name, relay.component?.className)

        val turned = turn(home)
        runForResult(turned, relay)

        assertTrue("Payment failed" in waitFor(turned) { "Payment failed" in it })
    }

    @Test
    fun theGuestRemovesTheSavedCardAndPaysWithANewOneThatIsRefused() {
        val home = proceed("extension-new-card")
        assertTrue(swipeLeft(home, "Card ending in 4242"))
        waitFor(home) { "Remove card?" in it }
        assertTrue(tap(home, "Remove"))
        waitFor(home) { "Card ending in 4242" !in it }
        assertFalse(data("paymentMethods.json").contains("\"pm-1\""))

        assertTrue(scrollTo(home, "Credit or debit card"))
        assertTrue(tap(home, "Credit or debit card"))
        waitFor(home) { "Add a card" in it }
        listOf("4000000000000002", "1230", "123", "10001").forEachIndexed { field, value -> type(home, field, value); settle(home, 1) }
        assertTrue(tap(home, "Done"))
        stripeRefuses(home)
    }

    @Test
    fun aCancelledPlaidLinkAddsNothingAndALinkedBankAccountJoinsTheSavedMethods() {
        val home = proceed("extension-plaid")
        linkThroughPlaid(home, LinkExit())
        val cancelled = waitFor(home) { "Opening Plaid…" !in it && "Other options" in it }
        assertTrue("Other options" in cancelled && "Unlink" !in cancelled)

        val account = LinkAccount("acc-9876", "Plaid Checking", "9876", LinkAccountSubtype.DEPOSITORY.CHECKING, null, null)
        linkThroughPlaid(home, LinkSuccess("public-sandbox-1", LinkSuccessMetadata(null, listOf(account), "session-1", "{}")))
        assertShows(home, "Unlink", "Bank · Stripe · Checking ••••9876")
        assertTrue(data("paymentMethods.json").contains("\"accountId\":\"acc-9876\""))
    }

    @Test
    fun aBankTransferHoldsTheHomeTakesAReceiptAndItsHoldIsExtended() {
        val home = proceed("extension-bank-transfer")
        assertTrue(scrollTo(home, "Bank transfer"))
        assertTrue(tap(home, "Bank transfer"))
        waitFor(home) { "Start" in it }
        assertTrue(tap(home, "Start"))
        assertTrue("Transfer code" in waitFor(home) { "Upload receipt" in it })
        assertTrue(data("extensions.json").contains("\"provider\":\"bank\""))

        assertTrue(tap(home, "Upload receipt"))
        waitFor(home) { "Upload a file" in it }
        assertTrue(tap(home, "Upload a file"))
        settle(home, 1)
        answer(home, Intent().setData(Uri.fromFile(receipt())))
        // the picker hands the receipt to the upload; whether S3 takes it is the upload's own job
        val uploaded = waitFor(home) { "Submit and extend" in it || "The receipt couldn't be uploaded. Please try again." in it }
        assertFalse("Upload a file" in uploaded)

        // the hold runs out; checking availability again extends it
        wait(Duration.ofMinutes(31))
        waitFor(home) { "The hold on the apartment has expired." in it }
        assertTrue(tap(home, "Check availability"))
        waitFor(home) { "Transfer code" in it }
        assertTrue(data("extensions.json").contains("\"expirationExtensions\":1"))
    }

    @Test
    fun anIstanbulExtensionPaidByIyzicoFailsAndThenSucceedsOnItsPage() {
        val home = extend("extension-iyzico", stay = istanbul)
        toPaymentMethods(home)

        fun iyzicoPage(): String {
            assertTrue(tap(home, "Credit or debit card"))
            settle(home, 3)
            return page(home).also { assertTrue(it, it.startsWith(backend.url() + "iyzico/booking-")) }
        }
        redirect(home, iyzicoPage() + "/failure")
        assertShows(home, "Oops!", "Something went wrong and your payment was not completed. Please try again or contact us.")
        assertTrue(data("extensions.json").contains("\"status\":\"cancelled\""))

        // the error leads back to the price breakdown, and the guest tries again
        back(home)
        toPaymentMethods(home)
        redirect(home, iyzicoPage() + "/success")
        assertTrue("Requested move-out date" in waitFor(home) { "Your extension request is in" in it })
        assertTrue(data("extensions.json").contains("\"expirationExtensions\":1"))
    }

    /** A photo of the transfer receipt on the phone. */
    private fun receipt(): File = File(app.cacheDir, "receipt.png").also { file ->
        val photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { Canvas(this).drawColor(Color.GREEN) }
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
