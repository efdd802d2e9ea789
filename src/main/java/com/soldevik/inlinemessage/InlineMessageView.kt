package com.soldevik.inlinemessage

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.soldevik.inlinemessage.databinding.LayoutInlineMessageBinding

/**
 * An InlineMessageView is a visual presentation meant to communicate information, provide a visual indicator.
 * They can display a short text message along with an icon to illustrate the connotation of the message.
 *
 * ```
 * > For compose: check [InlineMessage]
 * ```
 */
class InlineMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mode = InlineMessageMode.VERBOSE
    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this FrameLayout.
     * It must be declared above init, because findAttributes uses it.
     */
    val binding: LayoutInlineMessageBinding =
        LayoutInlineMessageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Property initialisers and init blocks run in declaration order, so this has to come after
     * mode and binding.
     */
    init {
        findAttributes(attrs)
    }

    private fun findAttributes(attrs: AttributeSet?) {
        // With no attributes, mode colours are never applied. A view created in code keeps the
        // layout's own colours until setMode is called.
        if (attrs == null) {
            return
        }
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.InlineMessage,
            0, 0
        )

        // Set message text
        typedArray.getString(R.styleable.InlineMessage_text)?.run {
            setText(this)
        }
        // Set icon
        typedArray.getDrawable(R.styleable.InlineMessage_icon)?.run {
            setIcon(this)
        }
        // Set mode
        val modeInt = typedArray.getInt(R.styleable.InlineMessage_mode, this.mode.ordinal)
        // The XML value must be an ordinal of InlineMessageMode, 0 to 4. Any other value throws
        // here.
        this.mode = InlineMessageMode.entries[modeInt]
        applyModeColors()

        // All reads must happen before this, because the typed array cannot be read once it is
        // recycled.
        typedArray.recycle()
    }

    /**
     * Set the [InlineMessage] mode.
     *
     * Mode will change the colors depending on which mode is selected
     * @param mode the mode which is going to be used
     * @see InlineMessageMode
     */
    fun setMode(mode: InlineMessageMode) {
        this.mode = mode
        applyModeColors()
    }

    /**
     * Set the [InlineMessage] icon with resource id
     * @see setIcon
     */
    fun setIcon(drawableId: Int) {
        binding.imageInlineMessage.setImageResource(drawableId)
    }

    /**
     * Set the [InlineMessage] icon with [Drawable]
     */
    fun setIcon(drawable: Drawable) {
        binding.imageInlineMessage.setImageDrawable(drawable)
    }

    /**
     * Set the [InlineMessage] text with a resource id
     */
    fun setText(resId: Int) {
        context.getString(resId).run { setText(this) }
    }

    /**
     * Set the [InlineMessage] text with a [CharSequence]
     */
    fun setText(description: CharSequence) {
        binding.textInlineMessage.text = description
    }

    private fun applyModeColors() {
        val resources = mode.resources

        // Text
        val textColor = ContextCompat.getColor(context, resources.textColor)
        binding.textInlineMessage.run {
            setTextColor(textColor)
            // Links use the same colour as the text, so they do not take the theme's accent
            // colour.
            setLinkTextColor(textColor)
        }

        // Icon
        val iconColor = ContextCompat.getColor(context, resources.iconColor)
        binding.imageInlineMessage.imageTintList = ColorStateList.valueOf(iconColor)

        // Background
        val backgroundColor = ContextCompat.getColor(context, resources.backgroundColor)
        // The inner view's tint is the fill, and the root's tint below is the border. Both views
        // need a background drawable for the tints to show.
        binding.backgroundInlineMessage.backgroundTintList = ColorStateList.valueOf(backgroundColor)

        // Stroke
        val strokeColor = ContextCompat.getColor(context, resources.strokeColor)
        binding.root.backgroundTintList = ColorStateList.valueOf(strokeColor)
    }
}
