/*
 * Drives the My Place tab of the running app end to end. Each test starts a signed-in "my-place"
 * session through AppStart, switches to the My Place bottom tab, and then taps and waits by
 * visible text. Scrolling goes either through the Compose list's ScrollBy semantics action or by
 * pixels on a given RecyclerView, in at most ten 600-pixel steps. Where possible, results are read
 * from the app rather than the screen: the clipboard, the next started intent, the video player
 * and its cache under filesDir, and the JSON and upload files under backend.dataDir().
 */
package com.soldevik.myplace

import android.app.Activity
import android.content.ClipboardManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soldevik.filepicker.arch.FilePickerResult
import com.soldevik.filepicker.arch.ResultType
import com.soldevik.guestapp.R
import com.soldevik.movein.R as MoveInR
import com.soldevik.videos.R as VideosR
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsIntent
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsViewModel
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.FooterButtonType
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.ReceiptState
import com.soldevik.guestapp.start.AppStart
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.json.JSONArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** My Place of the signed-in sample guest in the running app: the Wi-Fi amenity, parking, a change of the move-in
 * time, move-in photos and videos, and the extension's bank-transfer receipt upload, against the backend stand-in. */
class MyPlaceStartTest : AppStart() {

    /**
     * Setting selectedItemId selects the tab as a tap would, and settle(it, 5) lets the tab load
     * before the caller reads it.
     */
    private fun myPlace(): Activity = startSignedIn("my-place").also {
        it.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_bottom_tab_my_place
        settle(it, 5)
    }

    /** Scrolls the screen's list as a finger does (My Place's Compose list, or [list]) until [text] shows. */
    private fun scrollTo(activity: Activity, text: String, list: RecyclerView? = null) =
        scrollUntil(activity, list) { texts(activity).any { it.contains(text) } }

    /**
     * Checks before each step, so it returns as soon as shown() holds. After ten steps it gives up
     * without failing, and the caller's next click or lookup is what fails.
     */
    private fun scrollUntil(activity: Activity, list: RecyclerView? = null, shown: () -> Boolean) {
        repeat(10) {
            if (shown()) return
            // A given RecyclerView is scrolled by 600 pixels. Otherwise the first semantics node
            // offering ScrollBy is scrolled, and firstNotNullOf throws if no node offers it.
            if (list != null) list.scrollBy(0, 600)
            else semanticsNodes(activity.window.decorView).firstNotNullOf { it.config.getOrNull(SemanticsActions.ScrollBy) }.action!!(0f, 600f)
            // Lets each scroll settle before shown() is checked again.
            settle(activity, 1)
        }
    }

    private fun openMoveInDetails(): Activity = myPlace().also { home ->
        scrollTo(home, "Move-in details")
        click(home, "Move-in details")
        // Returns only once "Videos" is on screen, so callers start from the loaded move-in
        // details.
        settleUntil(home) { "Videos" in it }
    }

    @Test
    fun theWifiPasswordCopyConfirmsAndTheSettingsOpen() {
        val home = myPlace()
        click(home, "stay guide")
        settleUntil(home) { "See Wi-Fi details" in it }
        click(home, "See Wi-Fi details")
        settleUntil(home) { "Copy password" in it }
        click(home, "Copy password")

        // settleUntil's result is asserted too, so the confirmation must actually be on screen.
        // After that, the clipboard must hold the copied password.
        assertTrue("Password copied to clipboard" in settleUntil(home) { "Password copied to clipboard" in it })
        assertEquals("welcome-501", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        click(home, "Open Wi-Fi settings")
        // The intent started next must carry the system Wi-Fi settings action. A null result fails
        // the comparison.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settle(home, 3)?.action)
    }

    @Test
    fun theBookedParkingSpotShowsItsWalkingTime() {
        val home = myPlace()
        scrollTo(home, "Garage spot")
        click(home, "Garage spot")
        settleUntil(home) { "Spot P-12" in it }
        click(home, "View")

        // the stand-in's Distance Matrix: the property to the garage on 21st Street, on foot
        assertTrue("2 min" in settleUntil(home) { "2 min" in it })
    }

    @Test
    fun theMoveInPhotosShow() {
        val home = openMoveInDetails()
        // Scrolls the move-in details RecyclerView until the photo previewer exists and is shown.
        scrollUntil(home, home.findViewById(MoveInR.id.list_move_in_details)) { home.findViewById<View>(R.id.photo_previewer)?.isShown == true }

        val photo = home.findViewById<ImageView>(R.id.photo_previewer)!!
        // The drawable arrives after the view appears, so the test waits for it. A height above
        // zero shows the view was also laid out.
        settleUntil(home) { photo.drawable != null }
        assertTrue(photo.drawable != null && photo.height > 0)
    }

    @Test
    fun aMoveInVideoPlaysFromTheStandInAndIsCached() {
        val home = openMoveInDetails()
        val list = home.findViewById<RecyclerView>(MoveInR.id.list_move_in_details)!!
        // Scrolls until a row shows the duration 1:35. The next statement then finds, among the
        // list's rows, the first whose semantics nodes hold exactly that text, and invokes the
        // first click action inside it.
        scrollTo(home, "1:35", list)
        // the thumbnail, under its duration
        list.children.map { semanticsNodes(it) }.first { row -> row.any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "1:35" } == true } }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        // follow is given the intent that settle reports and the name "move-in-video". The
        // activity it returns holds the player view read below.
        val video = follow(settle(home, 5)!!, "move-in-video")

        val player = video.findViewById<StyledPlayerView>(VideosR.id.player_view)!!.player!!
        // Waits for playback to reach its end, then requires that no player error occurred.
        settleUntil(video) { player.playbackState == Player.STATE_ENDED }
        assertNull(player.playerError)
        assertEquals(Player.STATE_ENDED, player.playbackState)
        val segment = File("stubs/backend/media/videos/welcome.ts").readBytes()
        // Passes only if some file under filesDir/Videos has exactly the bytes of
        // stubs/backend/media/videos/welcome.ts.
        assertTrue(File(app.filesDir, "Videos").walk().any { it.isFile && it.readBytes().contentEquals(segment) })
    }

    @Test
    fun theMoveInChangeSavesAnotherArrivalSlot() {
        // a move-in window still ahead: from tomorrow for a week, the arrival on the fourth day at 15:00 UTC
        val today = LocalDate.now(ZoneOffset.UTC)
        // The rewrite happens before myPlace() starts the app, so the app reads the shifted
        // window.
        val moveIns = backend.dataDir().resolve("moveIns.json").toFile()
        // Each replace targets one fixed date prefix ending in T. The window's start becomes today
        // + 1, its end today + 8, and the arrival today + 4.
        moveIns.writeText(moveIns.readText().replace("2026-10-30T", "${today.plusDays(1)}T").replace("2026-11-05T", "${today.plusDays(8)}T")
            .replace("2026-11-01T", "${today.plusDays(4)}T"))
        val home = myPlace()
        scrollTo(home, "Change")
        click(home, "Change")
        // Searches every window root, so a picker outside the activity's own view tree is found
        // too. Returns null if no root has the id.
        fun <T : View> picker(id: Int) = windowRoots().firstNotNullOfOrNull { it.findViewById<T>(id) }
        // Waits until the time-slot picker has rows, plus one more settle, before its wheel is
        // scrolled.
        settleUntil(home) { (picker<RecyclerView>(MoveInR.id.timeslot_picker)?.childCount ?: 0) > 0 }
        settle(home, 1)

        // a finger turns each wheel two rows on: two days and two hours later
        listOf(MoveInR.id.dateslot_picker, MoveInR.id.timeslot_picker).map { picker<RecyclerView>(it)!! }
            .forEach { it.smoothScrollBy(0, it.getChildAt(0).height * 2) }
        // Lets both smooth scrolls finish before the submit button is clicked.
        settle(home, 3)
        picker<View>(MoveInR.id.datetime_submit)!!.performClick()

        // the stored slot, not the snackbar that reports it, which may be gone before the screen is read
        val chosen = ZonedDateTime.of(today.plusDays(4), LocalTime.of(15, 0), ZoneOffset.UTC).withZoneSameInstant(ZoneId.of("America/New_York"))
            .plusDays(2).plusHours(2).toInstant()
        // The expected start is the arrival at 15:00 UTC on today + 4, moved two days and two
        // hours in New York time. Under daylight time that is 11:00 local, which becomes 13:00
        // local two days later, or 17:00 UTC. It is also 17:00 UTC under standard time, unless a
        // clock change falls in between. saved() reads the start of the first entry's
        // selectedDateRange from the rewritten file.
        fun saved() = Instant.parse(JSONArray(moveIns.readText()).getJSONObject(0).getJSONObject("selectedDateRange").getString("start"))
        // Polls the file until the saved slot matches, then asserts so that a mismatch reports
        // both values.
        settleUntil(home) { saved() == chosen }
        assertEquals(chosen, saved())
    }

    /** The bank-transfer screens aren't driven here: the receipt goes through the view model that the running app's
     * graph gives that screen, as a picked file. */
    @Test
    fun aBankTransferReceiptIsUploadedAndTheStandInKeepsIt() {
        val home = myPlace() as ComponentActivity
        // ViewModelProvider(home) returns the activity-scoped instance made by the activity's
        // default factory.
        val viewModel = ViewModelProvider(home)[BankTransferDetailsViewModel::class.java]
        // Copies a sample image into filesDir/Photos, creating the folder first, as the picked
        // file.
        val picked = File(app.filesDir, "Photos/receipt.jpg").apply {
            parentFile!!.mkdirs()
            writeBytes(File("stubs/backend/media/instructions/building-1.jpg").readBytes())
        }
        viewModel.processIntent(BankTransferDetailsIntent.AttachFile(FilePickerResult(listOf(ResultType.PickedFile(picked)))))
        // The footer switching to SUBMIT is taken as the sign that the receipt has been handled.
        settleUntil(home) { viewModel.currentState.footerButtonType == FooterButtonType.SUBMIT }

        val receipt = viewModel.currentState.receiptState as ReceiptState.ValidReceipt
        // Looks for the upload under the user's folder in the data dir's s3 tree, by the receipt's
        // unique filename. Its bytes must match the picked file exactly.
        val kept = backend.dataDir().resolve("s3/guest-uploads/uploads/user-3001/${receipt.uniqueFilename}").toFile()
        assertArrayEquals(picked.readBytes(), kept.readBytes())
    }
}
