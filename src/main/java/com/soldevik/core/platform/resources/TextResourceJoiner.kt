/*
 * Joins resources into one builder, putting separator between items and lastSeparator before the
 * final item: [a, b, c] gives a, ", ", b, " & ", c.
 */
package com.soldevik.core.platform.resources

fun List<TextResource>.beautifiedJoin(separator: String = ", ", lastSeparator: String = " & "): TextResource {
    val textResourceBuilder = TextResource.builder()
    forEachIndexed { index, textResource ->
        textResourceBuilder.append(textResource)
        when (index) {
            size - 1 -> { /*no op*/ }
            size - 2 -> textResourceBuilder.append(lastSeparator)
            else -> textResourceBuilder.append(separator)
        }
    }

    return textResourceBuilder
}
