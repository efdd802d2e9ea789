/*
 * Checks the app's HTML handling on Robolectric: list markup turned into spans that draw a number
 * or bullet in a margin that grows with nesting, the section pre-processor and formatter that
 * HtmlModule provides, and the HtmlText composable still reporting link taps while its text is
 * selectable. The list test takes the Spanned that fromHtml gives and reads it through the private
 * helpers. One helper gives each span's text. The other draws the span's margin into a recording
 * canvas to read the label it draws.
 */
package com.soldevik.html

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.MotionEvent
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.soldevik.core.ui.HtmlText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.di.html.HtmlModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HtmlFormattingTest {

    @Test
    fun listItemsGetTheirNumberOrBulletInAnIndentedMargin() {
        // Two ordered items, then an unordered item holding a nested unordered item, make four
        // list items in all, so four margin spans are expected.
        val text = "<p>Steps</p><ol><li>Open</li><li>Close</li></ol><ul><li>Key<ul><li>Spare</li></ul></li></ul>".fromHtml()
        // Spans come back in no set order, so they are sorted by start; the outer "Key" span
        // starts before its nested "Spare" span.
        val items = text.getSpans(0, text.length, LeadingMarginSpan::class.java).sortedBy { text.getSpanStart(it) }

        // The outer bullet's span covers its nested list too, so its text is "Key" and "Spare"
        // joined by a newline.
        assertEquals(listOf("Open", "Close", "Key\nSpare", "Spare"), items.map { text.itemText(it) })
        assertEquals(listOf("1.", "2.", "\u2022", "\u2022"), items.map { text.label(it) })
        // Each level of nesting adds 50 to the margin, so the nested bullet gets 100.
        assertEquals(listOf(50, 50, 50, 100), items.map { it.getLeadingMargin(true) })
    }

    @Test
    fun formatterStripsTagsAndPreProcessorDropsNamedSections() {
        val html = "<b>Hi</b><!-- section start: wifi -->Wifi<!-- section end: wifi --> there"
        val preProcessor = HtmlModule.provideHtmlSectionPreProcessor()

        assertEquals(listOf("wifi"), preProcessor.findSections(html))
        // Asking to remove a section the text lacks ("parking") must leave the rest alone;
        // dropping "wifi" takes both markers and the text between them.
        val withoutWifi = preProcessor.removeSections(html, listOf("wifi", "parking"))
        assertEquals("Hi there", HtmlModule.provideHtmlFormatter().stripHtml(withoutWifi))
    }

    @Test
    fun aSelectableHtmlTextStillSendsALinkTapToItsListener() {
        val clicked = mutableListOf<String>()
        // setup() takes the activity through create, start and resume, so setContent composes into
        // a live window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            BgTheme(darkTheme = false) {
                HtmlText(text = "<a href=\"https://example.com/wifi\">Wi-Fi details</a>", urlClickListener = { clicked += it }, isSelectable = true)
            }
        }
        // Runs the main looper's pending work so the composed content and its TextView exist
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.findViewById<TextView>(com.soldevik.ui.html.R.id.html_text)!!

        // A down and an up at the same point, 50 ms apart, make a tap near the start of the text,
        // where the link is.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // Both values are compared in one pair, so a failure shows whether selection or the tap
        // went missing.
        assertEquals(true to listOf("https://example.com/wifi"), view.isTextSelectable to clicked)
    }

    /**
     * Trimmed so that whitespace inside the span's range does not affect the comparison.
     */
    private fun Spanned.itemText(span: Any) = subSequence(getSpanStart(span), getSpanEnd(span)).toString().trim()

    /** What the span draws in its margin on the item's first line. */
    private fun Spanned.label(span: LeadingMarginSpan): String {
        val drawn = StringBuilder()
        // Records the text of every drawText(String, ...) call instead of drawing it.
        val canvas = object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                drawn.append(text)
            }
        }
        // Passes first = true and the item's own span range, as for the item's first line; only
        // the drawn text is kept, so the positions given do not matter to the result.
        span.drawLeadingMargin(canvas, Paint(), 0, 1, 0, 10, 20, this, getSpanStart(span), getSpanEnd(span), true, null)
        return drawn.toString()
    }
}
