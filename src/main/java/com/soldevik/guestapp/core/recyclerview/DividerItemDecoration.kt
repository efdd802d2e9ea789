/*
 * Separates RecyclerView items with a divider drawable: getItemOffsets reserves its height as a
 * top inset on each item (and a bottom inset on the last item when showLast is set), and
 * onDrawOver paints it into that space, inset horizontally by margins from the chainable with*
 * methods.
 */
package com.soldevik.guestapp.core.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soldevik.designsystem.R

class DividerItemDecoration(
    private val context: Context,
    private var showFirst: Boolean = false,
    private var showLast: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * Loaded lazily and may be null if the drawable cannot be resolved; both overrides then skip
     * all divider work.
     */
    private val divider by lazy { ContextCompat.getDrawable(context, R.drawable.bg_divider_rounded) }
    private val resources by lazy { context.resources }
    private var marginStart = 0
    private var marginEnd = 0

    /**
     * Resolves the resource to pixels at call time and returns this for chaining.
     */
    fun withMarginStart(@DimenRes marginStartDimenResId: Int): DividerItemDecoration {
        this.marginStart = resources.getDimensionPixelSize(marginStartDimenResId)
        return this
    }

    fun withMarginEnd(@DimenRes marginEndDimenResId: Int): DividerItemDecoration {
        this.marginEnd = resources.getDimensionPixelSize(marginEndDimenResId)
        return this
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val divider = divider ?: return

        val position = parent.getChildAdapterPosition(view)
        // Example: with showFirst false, position 0 gets no inset while position 3 gets the
        // divider's intrinsic height; views with no adapter position get none.
        if (position != RecyclerView.NO_POSITION && (position != 0 || showFirst)) {
            outRect.top = divider.intrinsicHeight
            // The last item also reserves an equal bottom inset, matching the second divider drawn
            // below it in onDrawOver.
            if (showLast && position == state.itemCount - 1) {
                outRect.bottom = outRect.top
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider
        if (divider == null) {
            super.onDrawOver(c, parent, state)
            return
        }
        val dividerHeight = divider.intrinsicHeight

        val dividerLeft = parent.paddingLeft + marginStart
        val dividerRight = parent.width - parent.paddingRight - marginEnd
        val childCount = parent.childCount
        // Draw a divider above each child, skipping adapter item zero unless showFirst is set
        for (index in 0 until childCount) {
            val view = parent.getChildAt(index) ?: continue
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION || (position == 0 && !showFirst)) continue
            val params = view.layoutParams as RecyclerView.LayoutParams
            // Sits just above the child's top margin, inside the space reserved by getItemOffsets.
            val dividerTop = view.top - params.topMargin - dividerHeight
            val dividerBottom = dividerTop + dividerHeight
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(c)
        }

        // Draw a divider below the last item of the adapter
        if (showLast && childCount > 0) {
            // Only the last laid-out child is checked; if it is not the adapter's final item, that
            // item is off screen and no bottom divider is drawn.
            val view = parent.getChildAt(childCount - 1) ?: return
            if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                val params = view.layoutParams as RecyclerView.LayoutParams
                val dividerTop = view.bottom + params.bottomMargin
                val dividerBottom = dividerTop + dividerHeight
                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                divider.draw(c)
            }
        }
    }
}
