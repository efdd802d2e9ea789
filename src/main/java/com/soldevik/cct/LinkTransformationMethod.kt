/*
 * Turns every URL link in a TextView's spannable text into a CustomClickURLSpan bound to one
 * shared listener, so link clicks go to that listener instead of the default handling. It edits
 * the view's own text in place rather than building a transformed copy of source.
 */
package com.soldevik.cct

import android.graphics.Rect
import android.text.Spannable
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

class LinkTransformationMethod(
    private val onUrlClickListener: CustomClickURLSpan.OnUrlClickListener?
) : TransformationMethod {
    override fun getTransformation(source: CharSequence, view: View): CharSequence? {
        if (view is TextView) {
            val text = view.text
            if (text is Spannable) {
                val spannable = text
                // Asking for URLSpan also returns CustomClickURLSpan, its subclass, so running
                // this again replaces earlier wrappers with fresh ones on the same range.
                val spans = spannable.getSpans(0, view.length(), URLSpan::class.java)
                var i = spans.size - 1
                while (i >= 0) {
                    val span = spans[i]
                    val start = spannable.getSpanStart(span)
                    val end = spannable.getSpanEnd(span)
                    val customSpan = CustomClickURLSpan(
                        span.url,
                        onUrlClickListener
                    )
                    spannable.removeSpan(span)
                    // The new span always uses SPAN_EXCLUSIVE_EXCLUSIVE, whatever flags the old
                    // one had.
                    spannable.setSpan(customSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    i--
                }
                return spannable
            }
        }
        // A view that is not a TextView, or text that is not spannable, is shown unchanged.
        return source
    }

    override fun onFocusChanged(
        view: View,
        sourceText: CharSequence,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // Do nothing
    }
}
