/*
 * A layout that inflates its own content and, three seconds after being attached to a window,
 * fades to transparent while sliding down by its own height. The animation runs only if the view
 * is still attached when the delayed action fires.
 */
package com.soldevik.inbox.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.soldevik.inbox.R

class FeedbackAlreadySubmittedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Milliseconds passed to postDelayed, so 3000 means three seconds.
     */
    private val delay = 3000L

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_already_submitted_feedback, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postDelayed({
            // The posted action can run after the view has been detached, so attachment is checked
            // again before animating.
            if (ViewCompat.isAttachedToWindow(this)) {
                this.animate()
                    .alpha(0f)
                    .translationY(height.toFloat())
                    .setInterpolator(FastOutSlowInInterpolator())
                    .start()
            }
        }, delay)
    }
}
