/*
 * Lets rows be swiped left only when their holder implements Swipeable, and moves only that
 * holder's viewToSwipe(). A swipe is recorded rather than acted on: a caller later calls
 * resetSwipe() to forget it, or revertSwipe() to put the row back.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag directions 0 and swipe direction LEFT: rows are never dragged, only swiped left.
 */
abstract class SwipeToDeleteCallback : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private var swipedViewHolder: RecyclerView.ViewHolder? = null

    /**
     * Returning 0 makes non-Swipeable rows unswipeable.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder is Swipeable) super.getSwipeDirs(recyclerView, viewHolder) else 0

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        swipedViewHolder = viewHolder
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Non-Swipeable rows draw nothing; only viewToSwipe() is offset by dX, not the whole
        // itemView.
        val view = (viewHolder as? Swipeable)?.viewToSwipe() ?: return
        getDefaultUIUtil().onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? Swipeable)?.viewToSwipe()?.let(getDefaultUIUtil()::clearView)
    }

    fun resetSwipe() {
        swipedViewHolder = null
    }

    fun revertSwipe(itemTouchHelper: ItemTouchHelper, recyclerView: RecyclerView) {
        // Returns unchanged when no swipe is recorded.
        val position = swipedViewHolder?.bindingAdapterPosition ?: return
        swipedViewHolder = null
        // Detaching and reattaching clears the helper's hold on the swiped row; notifyItemChanged
        // then rebinds the row so that it is drawn back in place.
        itemTouchHelper.attachToRecyclerView(null)
        itemTouchHelper.attachToRecyclerView(recyclerView)
        recyclerView.adapter?.notifyItemChanged(position)
    }
}
