/*
 * Bottom sheet fragment that blocks cancelling by outside tap, opens expanded with zero peek
 * height, and dismisses itself once the sheet is hidden or collapsed.
 */
package com.soldevik.bottomsheet

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        configure(BottomSheetBehavior.STATE_EXPANDED, 0)
        // Collapsed counts as dismissed too, so dragging the sheet down to its zero peek height
        // closes the dialog.
        addOnStateChangedAction { _, newState ->
            if (newState.isDismissed) dismiss()
        }
    }

    protected fun disableDragToDismiss() {
        behavior().isDraggable = false
    }

    protected fun expand() {
        behavior().state = BottomSheetBehavior.STATE_EXPANDED
    }
}
