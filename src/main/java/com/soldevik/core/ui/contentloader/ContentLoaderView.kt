/*
 * Inflates its binding layout into itself and fills a description line from the ContentLoader XML
 * attribute, or later through the setDescription overloads. Inflation happens in init before
 * findAttributes, so the binding exists when the setter runs.
 */
package com.soldevik.core.ui.contentloader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.soldevik.core.ui.contentloader.databinding.LayoutContentLoaderBinding

class ContentLoaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private val binding: LayoutContentLoaderBinding

    init {
        binding = LayoutContentLoaderBinding.inflate(LayoutInflater.from(context), this, true)

        findAttributes(attributeSet)
    }

    private fun findAttributes(attributeSet: AttributeSet?) {
        // Without XML attributes, the description stays as the layout defines it.
        attributeSet ?: return

        val styledAttributes = context.theme.obtainStyledAttributes(
            attributeSet,
            com.soldevik.core.ui.contentloader.R.styleable.ContentLoader,
            0,
            0
        )

        val description = styledAttributes
            .getString(R.styleable.ContentLoader_description) ?: ""
        setDescription(description)

        styledAttributes.recycle()
    }

    fun setDescription(@StringRes resId: Int) {
        setDescription(context.getString(resId))
    }

    fun setDescription(description: CharSequence) {
        // A missing attribute arrives here as "", which hides the description view; any non-blank
        // text shows it.
        binding.progressBarDescription.isVisible = description.isNotBlank()
        binding.progressBarDescription.text = description
    }
}
