package com.soldevik.core.ui.promptselect

import android.view.ContextThemeWrapper
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow

/**
 * A negative attribute id in a state set means that state must be absent. Each set turns one state
 * on and the other off.
 */
private val STATE_SET_EXPAND = intArrayOf(R.attr.state_expanded, -R.attr.state_collapsed)

private val STATE_SET_COLLAPSE = intArrayOf(-R.attr.state_expanded, R.attr.state_collapsed)

/**
 * Initialize a custom dropdown menu for the [PromptToSelectView].
 *
 * @param adapter The adapter containing the items for the dropdown menu.
 * @param onItemClick A callback invoked when an item in the dropdown is clicked.
 */
fun <T> PromptToSelectView.initPopupWindow(adapter: ArrayAdapter<T>, onItemClick: (T) -> Unit) {
    endIconImageView.setImageState(STATE_SET_COLLAPSE, true)

    val menuPopup = ListPopupWindow(
        ContextThemeWrapper(context, com.soldevik.designsystem.R.style.ThemeOverlay_BG_ListPopupWindow)
    )
    menuPopup.isModal = true
    menuPopup.setAdapter(adapter)

    setOnClickListener { anchorView ->
        if (adapter.isEmpty) return@setOnClickListener
        menuPopup.anchorView = anchorView
        menuPopup.show()
        endIconImageView.setImageState(STATE_SET_EXPAND, true)
    }
    menuPopup.setOnItemClickListener { _, _, position, _ ->
        adapter.getItem(position)?.let { item -> onItemClick(item) }
        menuPopup.dismiss()
    }

    menuPopup.setOnDismissListener {
        // Every dismissal, including one after a selection, returns the icon to collapsed.
        endIconImageView.setImageState(STATE_SET_COLLAPSE, true)
        menuPopup.dismiss()
    }
}
