/*
 * A NestedScrollView whose touch scrolling can be switched off. While the flag set by
 * setScrollingEnabled is false, both touch handlers return false without calling the parent class.
 * As a result, the view neither intercepts nor consumes touches.
 */
package com.soldevik.inbox.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

@Suppress("unused")
class LockableNestedScrollView : NestedScrollView {

    /**
     * Starts true, so the view behaves like a plain NestedScrollView until it is disabled.
     */
    private var scrollable = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        scrollable && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onInterceptTouchEvent(ev)

    fun setScrollingEnabled(enabled: Boolean) {
        scrollable = enabled
    }
}
