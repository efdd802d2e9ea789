/*
 * Helpers that reach the BottomSheetBehavior of a BottomSheetDialogFragment through the dialog's
 * design_bottom_sheet view, set its state and peek height, and register state callbacks. configure
 * and addOnStateChangedAction act at once when the fragment view is laid out, and otherwise defer
 * to its next layout pass. Both need the view to exist, so call them from onViewCreated or later.
 */
package com.soldevik.bottomsheet

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Configure the bottom sheet to the provided initial state and peek height
 */
fun BottomSheetDialogFragment.configure(
    initialState: Int,
    peekHeight: Int,
) {
    // Throws a NullPointerException when the fragment has no view, either before onCreateView or
    // after the view is destroyed.
    val fragmentView = view!!
    // Applies now only if the view has been laid out and no layout is pending; otherwise waits for
    // the next layout change.
    if (ViewCompat.isLaidOut(fragmentView) && !fragmentView.isLayoutRequested) {
        behavior().apply {
            state = initialState
            this.peekHeight = peekHeight
        }
    } else {
        fragmentView
            .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removed first so the setup runs once, not on every later layout change.
                    v.removeOnLayoutChangeListener(this)
                    behavior().apply {
                        state = initialState
                        this.peekHeight = peekHeight
                    }
                }
            })
    }
}

/**
 * Adds a callback action to be invoked when bottom sheet state changes
 *
 *  @param action A callback to be invoked when bottom sheet state changes
 */
fun BottomSheetDialogFragment.addOnStateChangedAction(
    action: (bottomSheet: View, newState: Int) -> Unit,
) {
    val fragmentView = view!!
    if (ViewCompat.isLaidOut(fragmentView) && !fragmentView.isLayoutRequested) {
        // Each call adds one more callback, and earlier ones stay registered.
        BottomSheetBehavior
            .from<View>((dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout)
            .addBottomSheetCallback(onStateChanged = action)
    } else {
        fragmentView
            .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    BottomSheetBehavior
                        .from<View>((dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout)
                        .addBottomSheetCallback(onStateChanged = action)
                }
            })
    }
}

/**
 * Example: STATE_HIDDEN and STATE_COLLAPSED give true, while STATE_EXPANDED or STATE_DRAGGING give
 * false.
 */
val Int.isDismissed: Boolean get() = this == BottomSheetBehavior.STATE_HIDDEN || this == BottomSheetBehavior.STATE_COLLAPSED

val Int.isExpanded: Boolean get() = this == BottomSheetBehavior.STATE_EXPANDED

/**
 * Throws if the dialog is null or not a BottomSheetDialog, or lacks the design_bottom_sheet view.
 */
fun BottomSheetDialogFragment.behavior(): BottomSheetBehavior<View> =
    BottomSheetBehavior
        .from<View>((dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout)

/**
 * Wraps two lambdas in a BottomSheetCallback; each defaults to a no-op, so callers pass only the
 * one they need.
 */
private fun <T : View> BottomSheetBehavior<T>.addBottomSheetCallback(
    onSlide: (bottomSheet: View, slideOffset: Float) -> Unit = { _, _ -> },
    onStateChanged: (bottomSheet: View, newState: Int) -> Unit = { _, _ -> },
) = addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) = onSlide.invoke(bottomSheet, slideOffset)
    override fun onStateChanged(bottomSheet: View, newState: Int) = onStateChanged.invoke(bottomSheet, newState)
})
