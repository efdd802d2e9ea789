/*
 * Routes a link span's click to an optional listener, passing the clicked view and the span's URL,
 * so callers can replace the default link handling.
 */
package com.soldevik.cct

import android.text.style.URLSpan
import android.view.View

class CustomClickURLSpan(
    url: String?,
    private val onUrlClickListener: OnUrlClickListener?
) : URLSpan(url) {

    interface OnUrlClickListener {
        fun onUrlClick(view: View?, url: String?)
    }

    override fun onClick(widget: View) {
        if (onUrlClickListener == null) {
            // Without a listener, fall back to the default Android implementation.
            super.onClick(widget)
        } else {
            onUrlClickListener.onUrlClick(widget, url)
        }
    }
}
