/*
 * Models text as a literal string, a string resource id with format arguments, a plural resource
 * id with quantity and arguments, or an ordered list of such pieces plus a separator. Values hold
 * ids and arguments, not resolved text, and compare by content, including array arguments. The
 * companion functions are shorthand constructors for each kind.
 */
package com.soldevik.core.platform.resources

import java.util.Arrays

sealed class TextResource {

    /**
     * Abstract so each subclass must define equality; the array-holding ones need content
     * comparison.
     */
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    data class SimpleTextResource(
        val text: String
    ) : TextResource()

    class StringIdResource(
        val resId: Int,
        val args: Array<out Any>
    ) : TextResource() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as StringIdResource

            if (resId != other.resId) return false
            // Compares arguments element by element, not by array identity.
            if (!Arrays.equals(args, other.args)) return false

            return true
        }

        override fun hashCode(): Int {
            // Example: resId 5 with no args gives 5 * 31 + 1, the hash of an empty array, so 156.
            return resId * 31 + Arrays.hashCode(args)
        }
    }

    class PluralIdResource(
        val pluralId: Int,
        val quantity: Int,
        val args: Array<out Any>
    ) : TextResource() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as PluralIdResource

            if (pluralId != other.pluralId) return false
            if (quantity != other.quantity) return false
            if (!Arrays.equals(args, other.args)) return false

            return true
        }

        override fun hashCode(): Int {
            // Field order matters: pluralId 1, quantity 2 and pluralId 2, quantity 1 give 33 and
            // 63 before the args hash is added.
            return (pluralId * 31 + quantity) * 31 + Arrays.hashCode(args)
        }
    }

    class TextResourceBuilder(
        val separator: String = ""
    ) : TextResource() {

        /**
         * Pieces in append order; textResources returns a copy.
         */
        private val _textResources = mutableListOf<TextResource>()
        val textResources: List<TextResource>
            get() = _textResources.toList()

        fun append(text: String) = append(SimpleTextResource(text))
        fun append(resId: Int, vararg args: Any) = append(StringIdResource(resId, args))
        fun append(pluralId: Int, quantity: Int, vararg args: Any) = append(PluralIdResource(pluralId, quantity, args))

        /**
         * Returns this builder so calls chain.
         */
        fun append(textResource: TextResource): TextResourceBuilder {
            _textResources.add(textResource)
            return this
        }

        /**
         * On an empty builder nothing is removed.
         */
        fun removeLast(): TextResourceBuilder{
            if (_textResources.isNotEmpty()) {
                _textResources.removeAt(_textResources.lastIndex)
            }
            return this
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as TextResourceBuilder

            if (textResources != other.textResources) return false
            if (separator != other.separator) return false

            return true
        }

        override fun hashCode(): Int {
            // Omits the separator; this still agrees with equals.
            return textResources.hashCode()
        }
    }

    companion object {
        fun fromText(text: String) = SimpleTextResource(text)
        fun fromStringId(id: Int, vararg formatArgs: Any) = StringIdResource(id, formatArgs)
        fun fromPluralStringId(pluralId: Int, quantity: Int, vararg args: Any) = PluralIdResource(pluralId, quantity, args)
        fun builder(separator: String = ""): TextResourceBuilder = TextResourceBuilder(separator)
    }
}
