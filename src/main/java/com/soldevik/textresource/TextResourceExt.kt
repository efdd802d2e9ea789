/*
 * Resolves TextResource values to strings against an Android Context and tests them for blankness.
 * asString recurses: arguments that are TextResources are resolved first, and builders join the
 * resolved strings of their parts.
 */
package com.soldevik.textresource

import android.content.Context
import androidx.annotation.StringRes
import com.soldevik.core.platform.resources.TextResource

fun TextResource.asString(context: Context): String {
    return when (this) {
        is TextResource.SimpleTextResource -> {
            text
        }
        is TextResource.StringIdResource -> {
            // Nested TextResource arguments become strings before formatting, and other arguments
            // pass through unchanged.
            val resolvedArgs = args
                .map { if (it is TextResource) it.asString(context) else it }
                .toTypedArray()

            context.getString(resId, *resolvedArgs)
        }
        is TextResource.PluralIdResource -> {
            val resolvedArgs = args
                .map { if (it is TextResource) it.asString(context) else it }
                .toTypedArray()

            context.resources.getQuantityString(
                pluralId,
                quantity,
                *resolvedArgs
            )
        }
        is TextResource.TextResourceBuilder -> {
            // For example, parts "a" and "b" with separator ", " give "a, b".
            textResources.joinToString(separator = separator) { textResource ->
                textResource.asString(context)
            }
        }
    }
}

/**
 * Id-based variants count as not blank without being resolved. A builder is blank only if every
 * part is blank and its separator can't add visible text. For example, parts " " and "" with
 * separator "-" are not blank.
 */
val TextResource.isBlank: Boolean
    get() {
        return when (this) {
            is TextResource.PluralIdResource,
            is TextResource.StringIdResource -> false
            is TextResource.TextResourceBuilder -> {
                (separator.isBlank() || textResources.size <= 1) && textResources.all { it.isBlank }
            }
            is TextResource.SimpleTextResource -> text.isBlank()
        }
    }
inline val TextResource.isNotBlank get() = !isBlank

/**
 * This string resource id as a TextResource, resolved with formatArgs.
 */
fun @receiver:StringRes Int.asTextResource(vararg formatArgs: Any): TextResource =
    TextResource.fromStringId(this, *formatArgs)
