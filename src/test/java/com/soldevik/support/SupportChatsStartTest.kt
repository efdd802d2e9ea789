/*
 * Runs the whole app through `AppStart`, signs in with a named data set, opens the Support tab and
 * works the chats. Controls are driven through Compose semantics actions; only the link test sends
 * real touch events. Outcomes are checked both on screen, via `shown()`, and in the backend's JSON
 * data (`tickets`, `supportCases`, and the `uploads` folder) read straight from its data dir.
 * `waitUntil` is the only pacing: it settles the app once per round for up to thirty rounds, then
 * saves a snapshot and fails with the text on screen. `nodes`, `shown` and `tap` look at every
 * window root, so dialogs and sheets count too.
 */
package com.soldevik.support

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soldevik.guestapp.R
import com.soldevik.guestapp.start.AppStart
import com.soldevik.stub.backend.Backend
import java.nio.file.Files
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The support and cleaning chats from the Support tab of the running app, against the backend stand-in, whose
 * tickets are the Zendesk stand-in's requests: what the guest does shows in the app and lands in the stand-in's data. */
class SupportChatsStartTest : AppStart() {

    @Test
    fun aMessageOnACaseIsSentToItsTicket() {
        val home = openChat("Kitchen tap is leaking", "case-701")

        send(home, "Is the plumber still coming?")

        // Waiting for the not-sent notice to be absent as well ensures the send has finished
        // before the ticket is read.
        waitUntil(home) { "Is the plumber still coming?" in shown() && NOT_SENT !in shown() }
        assertEquals("Is the plumber still coming?", comments("ticket-9001").last().getString("body"))
    }

    @Test
    fun aMessageThatFailedIsResentWithATap() {
        val home = openChat("Kitchen tap is leaking", "case-701")
        // The data files are copied before the backend stops, so the restarted backend resumes
        // with the same tickets.
        val live = Files.createTempDirectory("backend-live")
        Files.list(backend.dataDir()).use { files -> files.forEach { Files.copy(it, live.resolve(it.fileName)) } }
        backend.stop()

        // With the backend down, the send fails and the chat shows the retry notice, which the
        // test later taps to resend.
        send(home, "Hello again")
        waitUntil(home) { NOT_SENT in shown() }
        backend = Backend.start(live, 18080)
        live.toFile().deleteRecursively()
        tap(home, NOT_SENT)

        waitUntil(home) { NOT_SENT !in shown() && "Hello again" in shown() }
        assertEquals("Hello again", comments("ticket-9001").last().getString("body"))
    }

    @Test
    fun aPhotoIsSentWithAMessage() {
        val home = openChat("Kitchen tap is leaking", "case-701")
        // The camera button starts an intent, which `settle` returns. Its `EXTRA_OUTPUT` URI names
        // the file the app expects the photo in.
        tapTag("chat_input_camera_button_tag")
        val camera = settle(home, 5)!!
        val photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!.lastPathSegment!!
        // A small JPEG is written into the app file with that name, and `RESULT_OK` is then fed
        // back, as a camera app would.
        app.filesDir.walk().first { it.name == photo }.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null)

        send(home, "The tap, now")

        // Waits on the stored comment rather than the screen, since the attachment is read from
        // that same comment.
        waitUntil(home) { comments("ticket-9001").last().getString("body") == "The tap, now" }
        val attachment = comments("ticket-9001").last().getJSONArray("attachments").getJSONObject(0)
        // The attachment keeps the photo's file name and is stored under its id in the backend's
        // uploads.
        assertEquals(photo, attachment.getString("fileName"))
        assertTrue(Files.exists(backend.dataDir().resolve("uploads").resolve(attachment.getString("id"))))
    }

    @Test
    fun aClosedCaseTakesAFollowUp() {
        val home = openChat("Wi-Fi keeps dropping", "case-702")
        // A closed case shows the follow-up prompt instead of the input, so `send` cannot run
        // until the prompt is gone.
        waitUntil(home) { CLOSED in shown() }

        tap(home, "Yes, follow up")
        // the prompt gives way to the input, and with it the send button
        waitUntil(home) { CLOSED !in shown() }
        send(home, "It drops again every evening")

        waitUntil(home) { "It drops again every evening" in shown() }
        // Following up turns the case active again, and the message becomes the only comment on
        // its follow-up ticket.
        val case = JSONArray(data("supportCases")).objects().single { it.getString("id") == "case-702" }
        assertEquals("active", case.getString("status"))
        assertEquals("It drops again every evening", comments(case.getJSONObject("followUpTicket").getString("ticketId")).single().getString("body"))
    }

    @Test
    fun aCleaningChatShowsItsInput() {
        // The cleaning chat comes from its own data set and is opened from the Cleaning entry
        // rather than through `openChat`.
        val home = startSignedIn("cleaning-chat")
        supportTab(home)
        click(home, "Cleaning")
        waitUntil(home) { "Cleaning request" in shown() }
        click(home, "Cleaning request")
        waitUntil(home) { "Cleaning booked for 2026-12-09" in shown() && "Write a message" in shown() }

        send(home, "The towels were not changed")

        waitUntil(home) { "The towels were not changed" in shown() && NOT_SENT !in shown() }
        assertEquals("The towels were not changed", comments("ticket-9002").last().getString("body"))
    }

    @Test
    fun aTaskRescheduleIsSent() {
        val home = openChat("Kitchen tap is leaking", "case-701")
        // `tap` matches substrings, so day labels and the time slot are found inside longer texts.
        // The stored comment spells the days out in full.
        tap(home, "Water and plumbing")
        tap(home, "Manage request")
        tap(home, "Reschedule")
        waitUntil(home) { "Preferred days" in shown() }
        tap(home, "Tue")
        tap(home, "Fri")
        tap(home, "10:00 am - 12:00 pm")
        tap(home, "Request reschedule")

        // the success snackbar sits on the sheet that closes with it: the stored comment is what lasts
        waitUntil(home) { comments("ticket-9001").last().getString("body").startsWith("I'd like to reschedule") }
        assertEquals(
            "I'd like to reschedule my Water and plumbing request. Preferred days: Tuesday or Friday. Preferred times: 10:00 am - 12:00 pm.",
            comments("ticket-9001").last().getString("body"),
        )
    }

    @Test
    fun aGuidedSessionAsksForTheIssueInWordsEndsWithACaseAndLeavesForTheChats() {
        val home = startSignedIn("guided-session")
        supportTab(home)
        // The guided session asks for the issue in words, then its severity. After that it creates
        // a case whose title and first comment are the message.
        click(home, "New chat")

        tap(home, "I need help")
        waitUntil(home) { "Please describe the issue; photos help." in shown() && "Write a message" in shown() }
        send(home, "The oven does not heat")
        tap(home, "A minor inconvenience")

        waitUntil(home) { "Your request was sent. Do you need help with something else?" in shown() }
        val case = JSONArray(data("supportCases")).objects().single { it.getString("title") == "The oven does not heat" }
        assertEquals("The oven does not heat", comments(case.getString("ticketId")).single().getString("body"))

        // Leaving the session returns to the chat list, where the existing case shows again.
        tap(home, "I am done")
        waitUntil(home) { "Kitchen tap is leaking" in shown() && "Your request was sent." !in shown() }
    }

    /** A tall screen, so that the whole chat shows without scrolling. */
    @Test
    @Config(qualifiers = "h1400dp")
    fun aCaseChatShowsItsInboxItems() {
        val home = openChat("Kitchen tap is leaking", "case-701")

        waitUntil(home) { "We're on it: the kitchen tap." in shown() }
    }

    @Test
    fun aLinkInAMessageOpensOnEveryTap() {
        val url = "https://example.com/plumber"
        val home = openChat("Kitchen tap is leaking", "case-701")
        send(home, url)
        // A local function, so every call looks the link up again. It matches a text equal to the
        // whole URL.
        fun link() = nodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == url } }
        waitUntil(home) { NOT_SENT !in shown() && link() != null }

        // Real down and up events 50 ms apart at the link's centre. Doing it twice checks that the
        // second tap opens the link just as the first did.
        repeat(2) {
            // a finger on the link, the second time as the first
            val at = link()!!.boundsInWindow.center
            val down = android.os.SystemClock.uptimeMillis()
            for ((action, time) in listOf(MotionEvent.ACTION_DOWN to 0L, MotionEvent.ACTION_UP to 50L))
                MotionEvent.obtain(down, down + time, action, at.x, at.y, 0).also { home.window.decorView.dispatchTouchEvent(it); it.recycle() }
            // `settle` returns the started intent; its data must be the URL on each round.
            assertEquals("tap $it", url, settle(home, 3)?.data?.toString())
        }
    }

    private fun supportTab(home: Activity) {
        // Selects the tab directly on the bottom navigation instead of tapping it.
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_bottom_tab_support
        waitUntil(home) { "Your chats" in shown() }
    }

    /**
     * `name` is the data set `startSignedIn` signs in with; `title` is the chat to open.
     */
    private fun openChat(title: String, name: String): Activity {
        val home = startSignedIn(name)
        supportTab(home)
        click(home, "Your chats")
        waitUntil(home) { title in shown() }
        click(home, title)
        waitUntil(home) { "Write a message" in shown() }
        return home
    }

    /** Types [message] into the chat's input and taps send. */
    private fun send(home: Activity, message: String) {
        // The first node that accepts `SetText` is taken as the chat input. The code then waits
        // until the text is echoed back and the send button exists, before tapping it.
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(message))
        waitUntil(home) {
            nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == message } &&
                nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "chat_input_send_button_tag" }
        }
        tapTag("chat_input_send_button_tag")
    }

    /**
     * `single` throws if the ticket is missing or listed twice.
     */
    private fun comments(ticket: String) =
        JSONArray(data("tickets")).objects().single { it.getString("id") == ticket }.getJSONArray("comments").objects()

    private fun data(name: String) = backend.dataDir().resolve("$name.json").toFile().readText()

    /**
     * `JSONArray` is not iterable, so its indices are mapped to objects.
     */
    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

    /** Runs the app until [check] holds, or fails after ~30 s with what the screen shows. */
    private fun waitUntil(home: Activity, check: () -> Boolean) {
        // The check runs before each settle, so a condition that already holds returns without
        // running the app.
        repeat(30) {
            if (check()) return
            settle(home, 1)
        }
        // Frame 2 of the stack trace is the caller of `waitUntil`, so the snapshot is named after
        // the line that was waiting. The final `assertTrue` rechecks once and reports the screen
        // text on failure.
        snap(home, "failed-${Thread.currentThread().stackTrace[2].lineNumber}")
        assertTrue(shown(), check())
    }

    /** The semantics nodes of every window: the activity's and each dialog's (the task sheet is one). */
    private fun nodes(): List<SemanticsNode> = windowRoots().flatMap { semanticsNodes(it) }

    /** Every text that the windows show, in Compose and in views, as one string. */
    private fun shown(): String = buildList {
        // Compose texts come first, then shown `TextView`s from the same roots. All are joined by
        // newlines, so `in shown()` is a substring test across the whole screen.
        nodes().forEach { node -> node.config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) } }
        fun walk(view: View) {
            if (view is TextView && view.isShown) add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windowRoots().forEach { walk(it) }
    }.joinToString("\n")

    /** Taps the first enabled control, in any window, that shows [text], once there is one. */
    private fun tap(home: Activity, text: String) {
        // A control counts if it is clickable, not disabled, and it or any descendant has a text
        // containing `text`. Descendants are walked level by level until a level is empty. The
        // first match in node order wins.
        fun control() = nodes().firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Disabled) == null &&
                generateSequence(listOf(node)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
                    .any { child -> child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }
        }
        waitUntil(home) { control() != null }
        control()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Unlike `tap`, this does not wait, and it throws if no node has the tag yet.
     */
    private fun tapTag(tag: String) {
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private companion object {
        /**
         * Shared by the checks so that the waits and the tap on the retry notice use the exact
         * on-screen wording.
         */
        const val NOT_SENT = "Message not sent. Tap to retry"
        const val CLOSED = "This chat is closed. Do you need more help?"
    }
}
