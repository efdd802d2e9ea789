package com.soldevik.core.ui.promptselect

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.soldevik.core.ui.promptselect.databinding.LayoutPromptToSelectBinding

/**
 * A row with a title, a description and an end icon. Optional XML attributes can restyle each
 * part.
 */
class PromptToSelectView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Initialized as a property declared above init, so it already exists when findAttributes
     * runs. Kotlin runs initializers in declaration order.
     */
    private val binding = LayoutPromptToSelectBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Exposed so initPopupWindow can switch the icon between its expanded and collapsed states.
     */
    val endIconImageView: ImageView get() = binding.promptToSelectIconEnd

    init {
        findAttributes(attributeSet)
    }

    private fun findAttributes(attributeSet: AttributeSet?) {
        attributeSet ?: return

        val styledAttributes = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.PromptToSelectView,
            0,
            0
        )

        val imageSrc = styledAttributes.getResourceId(
            R.styleable.PromptToSelectView_image_src,
            0
        )
        setImageSrc(imageSrc)
        // Tint, text appearance and text colour apply only when the attribute is set in XML.
        // Otherwise the layout's own styling stays.
        setImageTint(styledAttributes)

        val title = styledAttributes.getString(R.styleable.PromptToSelectView_title) ?: ""
        setTitle(title)
        // The appearance is applied before the colour, so an explicit text colour overrides any
        // colour that comes from the appearance.
        setTitleTextAppearance(styledAttributes)
        setTitleTextColor(styledAttributes)

        val description = styledAttributes.getString(R.styleable.PromptToSelectView_description) ?: ""
        setDescription(description)
        setDescriptionTextAppearance(styledAttributes)
        setDescriptionTextColor(styledAttributes)

        styledAttributes.recycle()
    }

    /**
     * Sets the image source for the end icon in the view.
     *
     * @param imageResId The resource ID of the image to be set.
     */
    fun setImageSrc(@DrawableRes imageResId: Int) {
        binding.promptToSelectIconEnd.setImageResource(imageResId)
    }

    /**
     * Sets the image drawable for the end icon in the view.
     *
     * @param drawable The drawable to be set.
     */
    fun setImageDrawable(drawable: Drawable) {
        binding.promptToSelectIconEnd.setImageDrawable(drawable)
    }

    /**
     * Sets the title for the view using a string resource.
     *
     * @param resId The resource ID of the string to be used as the title.
     */
    fun setTitle(@StringRes resId: Int) = setTitle(context.getString(resId))

    /**
     * Sets the title for the view using a character sequence.
     *
     * @param title The title to be set.
     */
    fun setTitle(title: CharSequence) {
        // Whitespace-only text counts as blank and hides the title.
        binding.promptToSelectTitle.isVisible = title.isNotBlank()
        binding.promptToSelectTitle.text = title
    }

    /**
     * Sets the description for the view using a string resource.
     *
     * @param descriptionResId The resource ID of the string to be used as the description.
     */
    fun setDescription(@StringRes descriptionResId: Int) = setDescription(context.getString(descriptionResId))

    /**
     * Sets the description for the view using a character sequence.
     *
     * @param description The description to be set.
     */
    fun setDescription(description: CharSequence) {
        binding.promptToSelectDescription.isVisible = description.isNotBlank()
        binding.promptToSelectDescription.text = description
    }

    private fun setImageTint(typedArray: TypedArray) {
        if (!typedArray.hasValue(R.styleable.PromptToSelectView_imageTintColor)) return
        // The value is read as a resource id and then resolved through the context, so it must
        // reference a colour resource rather than a literal colour.
        val colorResourceID = typedArray.getResourceId(R.styleable.PromptToSelectView_imageTintColor, 0)
        val colorInt = ContextCompat.getColor(context, colorResourceID)
        // ColorStateList.valueOf gives the same colour for every state.
        ImageViewCompat.setImageTintList(binding.promptToSelectIconEnd, ColorStateList.valueOf(colorInt))
    }

    private fun setTitleTextAppearance(typedArray: TypedArray) {
        if (!typedArray.hasValue(R.styleable.PromptToSelectView_titleTextAppearance)) return
        val resId = typedArray.getResourceId(R.styleable.PromptToSelectView_titleTextAppearance, 0)
        TextViewCompat.setTextAppearance(binding.promptToSelectTitle, resId)
    }

    private fun setTitleTextColor(typedArray: TypedArray) {
        if (!typedArray.hasValue(R.styleable.PromptToSelectView_titleTextColor)) return
        // Unlike the tint, getColor accepts both literal colours and colour references.
        val colorInt = typedArray.getColor(R.styleable.PromptToSelectView_titleTextColor, 0)
        binding.promptToSelectTitle.setTextColor(colorInt)
    }

    private fun setDescriptionTextAppearance(typedArray: TypedArray) {
        if (!typedArray.hasValue(R.styleable.PromptToSelectView_descriptionTextAppearance)) return
        val resId = typedArray.getResourceId(R.styleable.PromptToSelectView_descriptionTextAppearance, 0)
        TextViewCompat.setTextAppearance(binding.promptToSelectDescription, resId)
    }

    private fun setDescriptionTextColor(typedArray: TypedArray) {
        if (!typedArray.hasValue(R.styleable.PromptToSelectView_descriptionTextColor)) return
        val colorInt = typedArray.getColor(R.styleable.PromptToSelectView_descriptionTextColor, 0)
        binding.promptToSelectDescription.setTextColor(colorInt)
    }
}
