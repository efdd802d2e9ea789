/*
 * Turns list tags reported by Android's Html parser into indented list paragraphs prefixed by a
 * number or bullet. A stack holds one ListTag per open list. When an item opens, a zero-length
 * marker span is placed at the current end of the output. When the item closes, that marker is
 * replaced by a TextLeadingMarginSpan covering the item's text. Open and close events must
 * therefore arrive in document order, with each list closed after its items.
 */
package com.soldevik.html

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import java.util.Stack
import org.xml.sax.XMLReader

internal class ListTagHandler : Html.TagHandler {
    /**
     * The top of the stack is the innermost open list, and its size gives the nesting depth.
     */
    private val lists = Stack<ListTag>()

    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable,
        xmlReader: XMLReader,
    ) {
        when (tag) {
            OL_TAG -> {
                if (opening) {
                    lists.push(OrderedList())
                } else {
                    lists.pop()
                }
            }

            UL_TAG -> {
                if (opening) {
                    lists.push(UnorderedList())
                } else {
                    lists.pop()
                }
            }

            LI_TAG -> {
                // An item outside any list only gets a line break, on both its opening and its
                // closing.
                if (lists.isEmpty()) {
                    appendNewLine(output)
                } else if (opening) {
                    lists.peek().openItem(output)
                } else {
                    // Depth minus one gives 0 for a top-level list and 1 for an item in a list
                    // nested inside another.
                    lists.peek().closeItem(output, lists.size - 1)
                }
            }
        }
    }

    companion object {
        private const val GAP_WIDTH = 50 // indent of new lines

        private fun appendNewLine(text: Editable) {
            if (text.isNotEmpty() && text.last() != '\n') {
                text.append("\n")
            }
        }

        private inline fun <reified T : Mark> Spanned.getLast(): T? {
            return getSpans(0, length, T::class.java).lastOrNull()
        }

        private fun Spannable.setSpanFromMark(
            mark: Mark,
            styleSpan: Any,
        ) {
            val start = getSpanStart(mark)
            removeSpan(mark)
            // The span runs from the item start to the current end, so it covers everything
            // appended since the marker. An empty item gets no span.
            val end = length
            if (start != end) {
                setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        private fun Spannable.start(mark: Mark) {
            val len = length
            // SPAN_MARK_MARK keeps the zero-length mark at this point while text is appended after
            // it.
            setSpan(mark, len, len, Spannable.SPAN_MARK_MARK)
        }
    }

    private interface ListTag {
        fun openItem(text: Editable)

        fun closeItem(
            text: Editable,
            indentation: Int,
        )
    }

    private class OrderedList : ListTag {
        /**
         * Counting starts at 1 for each list instance, so the third item gets "3." and a nested
         * list restarts at 1.
         */
        private var index: Int = 1

        override fun openItem(text: Editable) {
            appendNewLine(text)
            text.start(NumberListItem(index))
            index++
        }

        override fun closeItem(
            text: Editable,
            indentation: Int,
        ) {
            appendNewLine(text)
            val listItem = text.getLast<NumberListItem>()
            if (listItem != null) {
                text.setSpanFromMark(
                    listItem,
                    TextLeadingMarginSpan(GAP_WIDTH, indentation, "${listItem.number}."),
                )
            }
        }
    }

    private class UnorderedList : ListTag {
        override fun openItem(text: Editable) {
            appendNewLine(text)
            text.start(BulletListItem())
        }

        override fun closeItem(
            text: Editable,
            indentation: Int,
        ) {
            appendNewLine(text)
            val listItem = text.getLast<BulletListItem>()
            if (listItem != null) {
                text.setSpanFromMark(
                    listItem,
                    TextLeadingMarginSpan(GAP_WIDTH, indentation, "\u2022"),
                )
            }
        }
    }
}
