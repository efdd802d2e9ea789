/*
 * Shows an image, a title and a description from an inflated binding layout, filled from the
 * BlankSlate XML attributes during construction or later through the public setters. The init
 * block inflates the layout into this view before calling findAttributes, so the binding exists
 * when the setters run. The title and description views are hidden whenever their text is blank.
 */
package com.soldevik.core.ui.blankslate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.soldevik.core.ui.blankslate.databinding.LayoutBlankSlateBinding

class BlankSlateView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private val binding: LayoutBlankSlateBinding

    init {
        binding = LayoutBlankSlateBinding.inflate(LayoutInflater.from(context), this, true)

        findAttributes(attributeSet)
    }

    private fun findAttributes(attributeSet: AttributeSet?) {
        // Views created in code with no XML attributes keep the layout's own defaults, and nothing
        // is read or set.
        attributeSet ?: return

        val styledAttributes = context.theme.obtainStyledAttributes(
            attributeSet,
            com.soldevik.core.ui.blankslate.R.styleable.BlankSlate,
            0,
            0
        )

        // A missing image_src yields 0, which is still passed to setImageSrc rather than skipped.
        val imageSrc = styledAttributes.getResourceId(
            com.soldevik.core.ui.blankslate.R.styleable.BlankSlate_image_src,
            0
        )
        setImageSrc(imageSrc)

        val title = styledAttributes.getString(
            com.soldevik.core.ui.blankslate.R.styleable.BlankSlate_title
        ) ?: ""
        setTitle(title)

        val description = styledAttributes.getString(
            com.soldevik.core.ui.blankslate.R.styleable.BlankSlate_description
        ) ?: ""
        setDescription(description)

        // Recycling comes only after all three values are read, because the TypedArray must not be
        // used once recycled.
        styledAttributes.recycle()
    }

    fun setImageSrc(@DrawableRes resId: Int) {
        binding.blankSlateImage.setImageResource(resId)
    }

    fun setTitle(@StringRes resId: Int) {
        setTitle(context.getString(resId))
    }

    fun setTitle(title: CharSequence) {
        // Visibility follows the text: "" or "   " hides the title, while "Empty" shows it.
        binding.blankSlateTitle.isVisible = title.isNotBlank()
        binding.blankSlateTitle.text = title
    }

    fun setDescription(@StringRes resId: Int) {
        setDescription(context.getString(resId))
    }

    fun setDescription(description: CharSequence) {
        binding.blankSlateDescription.isVisible = description.isNotBlank()
        binding.blankSlateDescription.text = description
    }
}
