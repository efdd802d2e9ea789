package com.soldevik.view.extensions

import android.graphics.Rect
import android.view.View
import com.soldevik.guestapp.core.clock.millis.BGCurrentMillisProvider
import com.soldevik.guestapp.core.clock.millis.CurrentMillisProvider

/**
 * Prevents a second click event being triggered within the [debounceTime] because
 * of unintended double taps, for example.
 *
 * @param currentMillisProvider the provider of the current time in milliseconds.
 * @param debounceTime used to calculate diff between current click moment and last click
 * registered.
 */
fun View.onClickWithDebounce(
    debounceTime: Long = 500L,
    currentMillisProvider: CurrentMillisProvider = BGCurrentMillisProvider,
    listener: (() -> Unit)?,
) = setOnClickListener(
    object : View.OnClickListener {
        private var lastClickTimeInMillis = -1L // -1L used as initial value

        override fun onClick(v: View) {
            // skip if double click registered
            if (lastClickTimeInMillis != -1L &&
                (currentMillisProvider.getTimeInMillis() - lastClickTimeInMillis) < debounceTime
            ) {
                // Skipped clicks do not move the timer: with 500 ms, taps at 0, 300 and 600 ms run
                // at 0 and 600.
                return
            }

            listener?.invoke()

            // The time is read after the listener runs, so a slow listener lengthens the blocked
            // window.
            lastClickTimeInMillis = currentMillisProvider.getTimeInMillis()
        }
    }
)

/**
 * Height of the part of the view that is currently visible on screen, based on
 * [View.getGlobalVisibleRect].
 */
fun View.getVisibleAreaHeight(): Int {
    val r = Rect()
    getGlobalVisibleRect(r)
    // The height spans the visible rectangle's edges: top 100 and bottom 400 give 300.
    return r.bottom - r.top
}

