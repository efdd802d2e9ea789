/*
 * Declares semantics keys, each with a property or setter on SemanticsPropertyReceiver.
 * Composables use them to attach style, drawable, list, calendar and chat state that tests can
 * read back by key.
 */
package com.soldevik.compose.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

/**
 * Semantics properties that expose a component's state to UI tests.
 */

/** A component style that tests can read back through [styleId]. */
interface Style

val StyleId = SemanticsPropertyKey<Style>("StyleId")
var SemanticsPropertyReceiver.styleId by StyleId
/**
 * The JvmName keeps this function from clashing on the JVM with setStyleId, the setter that the
 * styleId property above already has.
 */
@JvmName("assignStyleId")
fun SemanticsPropertyReceiver.setStyleId(style: Style) {
    styleId = style
}

val DrawableId = SemanticsPropertyKey<Int>("DrawableId")
var SemanticsPropertyReceiver.drawableId by DrawableId
@JvmName("assignDrawableId")
fun SemanticsPropertyReceiver.setDrawableId(resId: Int) {
    drawableId = resId
}

val ListSize = SemanticsPropertyKey<Int>("ListSize")
var SemanticsPropertyReceiver.listSize by ListSize
@JvmName("assignListSize")
fun SemanticsPropertyReceiver.setListSize(size: Int) {
    listSize = size
}

/**
 * Set through testLazyItemPosition. Checked against listSize, an index of 4 with a listSize of 5
 * marks the last item.
 */
val LazyItemPosition = SemanticsPropertyKey<Int>("LazyItemPosition")
var SemanticsPropertyReceiver.lazyItemPosition by LazyItemPosition

/** Marks a lazy list item with its index, to be matched against [listSize]. */
fun Modifier.testLazyItemPosition(index: Int): Modifier =
    semantics { lazyItemPosition = index }

val Enabled = SemanticsPropertyKey<Boolean>("Enabled")
/**
 * Written through the indexer instead of a delegated property. There is no getter here, so reading
 * the value requires the key itself.
 */
fun SemanticsPropertyReceiver.enabled(enabled: Boolean) {
    this[Enabled] = enabled
}

val Expanded = SemanticsPropertyKey<Boolean>("Expanded")
var SemanticsPropertyReceiver.expanded by Expanded

val Day = SemanticsPropertyKey<DayOfWeek>("Day")
var SemanticsPropertyReceiver.day by Day

val CalendarDate = SemanticsPropertyKey<LocalDate>("CalendarDate")
var SemanticsPropertyReceiver.calendarDate by CalendarDate

val ChatMessageType = SemanticsPropertyKey<String>("ChatMessageType")
fun SemanticsPropertyReceiver.setChatMessageType(type: String) {
    this[ChatMessageType] = type
}
