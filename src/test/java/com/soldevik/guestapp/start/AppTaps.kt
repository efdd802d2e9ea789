package com.soldevik.guestapp.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * What a guest's fingers and the phone do beyond AppStart's taps: the screen's dialogs and sheets count as on screen,
 * lists scroll, rows swipe, a calendar day is picked, and the apps the app starts for a result (Stripe's relay, a file
 * picker) answer it.
 */
abstract class AppTaps : AppStart() {

    /** The activity's window and each dialog shown over it, bottom first. The dialogs are laid out across the screen's
     * width, as a phone's dialog themes have them (at least 95% of a portrait screen); Robolectric's framework themes
     * have no minimum width, and a dialog of 0dp-wide views would shrink to nothing. */
    protected fun windows(activity: Activity): List<View> = dialogsAbove(activity).onEach { window ->
        val screen = app.resources.displayMetrics
        window.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST))
        window.layout(0, 0, window.measuredWidth, window.measuredHeight)
    }.let { listOf(activity.window.decorView) + it }

    private fun dialogsAbove(activity: Activity): List<View> = buildList {
        fun walk(manager: FragmentManager) {
            for (fragment in manager.fragments) {
                val dialog = (fragment as? DialogFragment)?.dialog
                if (dialog?.isShowing == true) add(dialog.window!!.decorView)
                walk(fragment.childFragmentManager)
            }
        }
        walk((activity as FragmentActivity).supportFragmentManager)
        for (dialog in ShadowDialog.getShownDialogs()) if (dialog.isShowing && dialog.window!!.decorView !in this) add(dialog.window!!.decorView)
    }

    /** Every text on screen, dialogs included. */
    protected fun shown(activity: Activity): List<String> = windows(activity).flatMap { window ->
        buildList {
            fun collect(view: View) {
                if (view is TextView && view.isShown && view.text.isNotEmpty()) add(view.text.toString())
                if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
            }
            collect(window)
            semanticsNodes(window).forEach { node -> node.config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) } }
        }
    }

    /** Runs the app until [test] holds for what is on screen, or ~20 s pass. */
    protected fun waitFor(activity: Activity, test: (List<String>) -> Boolean): List<String> {
        repeat(100) {
            shown(activity).let { if (test(it)) return it }
            settle(activity, 1)?.let { started -> error("unexpected start of $started") }
        }
        return shown(activity)
    }

    /** Waits until the screen shows each of [texts]; fails with what it shows. */
    protected fun assertShows(activity: Activity, vararg texts: String) {
        val shown = waitFor(activity) { it.containsAll(texts.toList()) }
        assertTrue("on screen: $shown", shown.containsAll(texts.toList()))
    }

    /** Taps the innermost enabled control showing [text] in the topmost window that has one. */
    protected fun tap(activity: Activity, text: String): Boolean {
        for (window in windows(activity).reversed()) {
            val hit = semanticsNodes(window).lastOrNull { node ->
                SemanticsActions.OnClick in node.config && SemanticsProperties.Disabled !in node.config &&
                    texts(node).any { it == text }
            }
            if (hit != null) return hit.config[SemanticsActions.OnClick].action!!.invoke()
            val view = views(window).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } ?: continue
            return (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
        }
        return false
    }

    /** Types [value] into the [index]th text field of the topmost window that has one. */
    protected fun type(activity: Activity, index: Int, value: String) {
        val fields = windows(activity).reversed().map { window -> semanticsNodes(window).filter { SemanticsActions.SetText in it.config } }
            .first { it.isNotEmpty() }
        fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** The back key: the topmost dialog takes it, else the activity. */
    protected fun back(activity: Activity) {
        val dialog = windows(activity).size.takeIf { it > 1 }?.let {
            (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }?.dialog as? ComponentDialog
        }
        (dialog?.onBackPressedDispatcher ?: (activity as ComponentActivity).onBackPressedDispatcher).onBackPressed()
        settle(activity, 2)
    }

    /** Scrolls the screen's lists down until [text] shows. */
    protected fun scrollTo(activity: Activity, text: String): Boolean {
        repeat(15) {
            if (text in shown(activity)) return true
            for (window in windows(activity)) {
                semanticsNodes(window).forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f) }
                views(window).filter { it is RecyclerView || it.canScrollVertically(1) }.forEach { it.scrollBy(0, 300) }
            }
            settle(activity, 1)
        }
        return text in shown(activity)
    }

    /** Taps the view [id] in the list row that shows [text] (an icon without a word). */
    protected fun tapInRow(activity: Activity, text: String, id: Int): Boolean {
        val row = windows(activity).flatMap { views(it) }.filterIsInstance<RecyclerView>()
            .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .firstOrNull { row -> views(row).any { it is TextView && it.text.toString() == text } } ?: return false
        return row.findViewById<View>(id)!!.performClick()
    }

    /** Swipes the list row that shows [text] to the left with a finger. */
    protected fun swipeLeft(activity: Activity, text: String): Boolean {
        for (list in windows(activity).flatMap { views(it) }.filterIsInstance<RecyclerView>()) {
            val row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { row -> views(row).any { it is TextView && it.text.toString() == text } } ?: continue
            // a finger lands on a list at rest: the swipe's end waits for the list's own animations, and a paused
            // clock would never end them
            repeat(20) { if (list.isAnimating || list.hasPendingAdapterUpdates()) settle(activity, 1) }
            val y = row.top + row.height / 2f
            val down = android.os.SystemClock.uptimeMillis()
            fun touch(action: Int, x: Float, at: Long) =
                MotionEvent.obtain(down, down + at, action, x, y, 0).also { list.dispatchTouchEvent(it); it.recycle() }
            touch(MotionEvent.ACTION_DOWN, list.width * 0.8f, 0)
            for (step in 1..20) touch(MotionEvent.ACTION_MOVE, list.width * (0.8f - 0.04f * step), step * 10L)
            touch(MotionEvent.ACTION_UP, list.width * 0.0f, 220)
            settle(activity, 2)
            return true
        }
        return false
    }

    /** Picks [day] in the calendar's month grid. */
    protected fun pickDay(activity: Activity, day: String): Boolean {
        val grid = windows(activity).flatMap { views(it) }.filterIsInstance<AdapterView<*>>()
            .firstOrNull { grid -> (0 until grid.childCount).any { (grid.getChildAt(it) as? TextView)?.text.toString() == day } } ?: return false
        val cell = (0 until grid.childCount).map { grid.getChildAt(it) }.first { (it as TextView).text.toString() == day }
        val position = grid.getPositionForView(cell)
        return grid.performItemClick(cell, position, grid.getItemIdAtPosition(position))
    }

    protected fun tapId(activity: Activity, id: Int): Boolean =
        windows(activity).reversed().firstNotNullOfOrNull { it.findViewById<View>(id) }?.performClick() ?: false

    /** Runs the app's own activity that [activity] started for a result, as the phone does, and hands its result back. */
    protected fun runForResult(activity: Activity, started: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(type, started).setup()
        settle(controller.get(), 2)
        val result = shadowOf(controller.get()).resultCode to shadowOf(controller.get()).resultIntent
        controller.pause().stop().destroy()
        shadowOf(activity).receiveResult(started, result.first, result.second)
    }

    /** The app [activity] started for a result (another app's picker, Plaid's Link) answers with [data] and [code]. */
    protected fun answer(activity: Activity, data: Intent, code: Int = Activity.RESULT_OK) {
        val request = shadowOf(activity).nextStartedActivityForResult ?: error("no activity was started for a result")
        shadowOf(activity).receiveResult(request.intent, code, data)
    }

    /** The address the web view on screen was last asked to load. */
    protected fun page(activity: Activity): String = shadowOf(webView(activity)).lastLoadedUrl

    /** The page in the web view on screen goes to [url], as its own redirect does: the app's client may take the address
     * over, else the page starts loading and the client hears of it. */
    protected fun redirect(activity: Activity, url: String) {
        val web = webView(activity)
        val client = shadowOf(web).webViewClient
        if (!client.shouldOverrideUrlLoading(web, url)) { web.loadUrl(url); client.onPageStarted(web, url, null) }
    }

    private fun webView(activity: Activity) = windows(activity).flatMap { views(it) }.filterIsInstance<WebView>().single()

    /** The phone's clock moves on by [time] (timers and delayed work run). */
    protected fun wait(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    private fun views(root: View): List<View> = buildList {
        fun walk(view: View) { add(view); if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i)) }
        walk(root)
    }

    private fun texts(node: SemanticsNode): List<String> = buildList {
        fun walk(n: SemanticsNode) { n.config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }; n.children.forEach { walk(it) } }
        walk(node)
    }
}
