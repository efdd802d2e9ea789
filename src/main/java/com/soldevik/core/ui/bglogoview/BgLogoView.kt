/*
 * Inflates the logo layout into itself at construction and attaches the inflated views as its own
 * children. The JvmOverloads constructors let the view be built from code or from XML.
 */
package com.soldevik.core.ui.bglogoview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.soldevik.core.ui.bglogoview.databinding.LayoutBgLogoBinding

/**
 * The logo mark followed by the logo text.
 */
class BgLogoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attributeSet, defStyle) {

    init {
        LayoutBgLogoBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
