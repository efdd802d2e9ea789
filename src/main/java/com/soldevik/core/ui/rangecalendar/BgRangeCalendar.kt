/*
 * Renders a scrollable range calendar: a row of weekday titles above a lazy list of month grids,
 * each month drawn as rows of day cells. BgRangeCalendar splits the caller's padding between the
 * titles and the list, MonthGrid lays out the rows, and DayCell measures its own width so
 * DayCircle can paint the band that joins the days of a range across cell gaps. How a day looks
 * comes only from its DayItem flags. Taps are reported through onSelectDate, and nothing here
 * changes the data. A sample grid builder and a preview composable at the end feed the calendar
 * one month.
 */
package com.soldevik.core.ui.rangecalendar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soldevik.compose.extensions.copy
import com.soldevik.compose.extensions.end
import com.soldevik.compose.extensions.start
import com.soldevik.compose.extensions.top
import com.soldevik.compose.semantics.calendarDate
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

/**
 * Test tags for the root, the month list, month headers and day cells, so UI tests can find these
 * nodes.
 */
internal const val RANGE_CALENDAR_ROOT_TAG = "range_calendar_root_tag"
internal const val RANGE_CALENDAR_MONTHS_LIST_TAG = "range_calendar_months_list_tag"
internal const val RANGE_CALENDAR_MONTH_TAG = "range_calendar_month_tag"
internal const val RANGE_CALENDAR_DAY_TAG = "range_calendar_day_tag"

/**
 * Diameter of the day circle, also used as the height of the range band so the band and the circle
 * line up.
 */
private val dayCircleSize: Dp = 32.dp
private val dayCellBorder: Dp = 1.dp

/**
 * onSelectDate defaults to a no-op, so without it taps have no effect.
 */
@Composable
fun BgRangeCalendar(
    modifier: Modifier = Modifier,
    daysOfWeek: List<DayOfWeekItem>,
    gridOfMonths: GridOfMonths,
    values: PaddingValues = PaddingValues(0.dp),
    onSelectDate: (LocalDate) -> Unit = {},
) {
    Column(modifier = modifier.testTag(RANGE_CALENDAR_ROOT_TAG)) {
        DayTitles(
            startPadding = values.start,
            endPadding = values.end,
            topPadding = values.top,
            daysOfWeek = daysOfWeek
        )

        // The top padding is already applied above the weekday titles, so it is zeroed here to
        // avoid doubling it; start, end and bottom padding still apply to the list content.
        val bodyPadding = values.copy(top = 0.dp)

        LazyColumn(
            modifier = Modifier.testTag(tag = RANGE_CALENDAR_MONTHS_LIST_TAG),
            contentPadding = bodyPadding
        ) {
            // One list item per month, keyed by position only.
            items(gridOfMonths.months) {
                MonthGrid(month = it, onSelectDate = onSelectDate)
            }
        }
    }
}

@Composable
private fun DayTitles(
    startPadding: Dp,
    endPadding: Dp,
    topPadding: Dp,
    daysOfWeek: List<DayOfWeekItem>,
) {
    // The titles take the same start and end padding as the list, and both titles and day cells
    // split the row by weight 1, so each title sits over its column of days.
    Row(
        modifier = Modifier.padding(start = startPadding, top = topPadding, end = endPadding)
    ) {
        daysOfWeek.forEach { DayTitle(dayOfWeekItem = it) }
    }
}

@Composable
private fun RowScope.DayTitle(dayOfWeekItem: DayOfWeekItem) {
    // Weight 1 gives every title an equal share of the row width.
    Box(modifier = Modifier.weight(1F)) {
        BgText(
            text = dayOfWeekItem.title,
            style = BgTheme.typography.body2,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
internal fun MonthGrid(month: MonthGrid, onSelectDate: (LocalDate) -> Unit) {
    Column {
        MonthHeader(title = month.title)
        // A row with fewer days than the others gives each of its cells a wider share, because
        // cells divide the row by weight.
        month.daysRows.forEach { row ->
            Row(
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .fillMaxWidth()
            ) {
                row.days.forEach { dayItem ->
                    DayCell(dayItem = dayItem, onSelectDate = onSelectDate)
                }
            }
        }
    }
}

@Composable
private fun ColumnScope.MonthHeader(title: String) {
    BgText(
        text = title,
        style = BgTheme.typography.subtitle2,
        modifier = Modifier
            .testTag(tag = RANGE_CALENDAR_MONTH_TAG)
            .padding(top = 20.dp, bottom = 8.dp)
    )
}

@Composable
internal fun RowScope.DayCell(dayItem: DayItem, onSelectDate: (LocalDate) -> Unit) {
    // Cell width in pixels, written after layout. It stays 0 until the first positioning pass, so
    // the range band has zero width on the first frame.
    var width by remember { mutableStateOf(0F) }
    Box(
        modifier = Modifier
            .semantics(mergeDescendants = false) {
                // Exposes selection and the date for accessibility and tests; mergeDescendants
                // false keeps the day text as its own node.
                selected = dayItem.isSelected
                calendarDate = dayItem.date
                testTag = RANGE_CALENDAR_DAY_TAG
            }
            .weight(1F)
            .onGloballyPositioned { width = it.size.width.toFloat() }
    ) {
        // The width is passed as a lambda and read inside drawBehind, so a change in width only
        // redraws and does not recompose the circle.
        DayCircle(dayItem = dayItem, cellWidthProvider = { width }, onSelectDate = onSelectDate)
        DayHighlight(dayItem = dayItem)
    }
}

@Composable
private fun BoxScope.DayCircle(
    dayItem: DayItem,
    cellWidthProvider: () -> Float,
    onSelectDate: (LocalDate) -> Unit
) {
    // Out-of-bounds days draw nothing and take no taps, leaving an empty weighted cell.
    if (dayItem.isOutOfBounds) return

    // A selected day gets the brand ring only when it is not in a range.
    val selectedBorder = if (dayItem.isSelected && !dayItem.isInRange) {
        Modifier.border(
            dayCellBorder,
            BgTheme.bgBorderColors.borderBrand,
            CircleShape
        )
    } else {
        Modifier
    }

    // Selected days and both ends of a range get the filled circle.
    val selectedBackground = if (dayItem.isSelected || dayItem.isFirstInRange || dayItem.isLastInRange) {
        Modifier.background(
            BgTheme.bgSurfaceColors.surfaceSecondary,
            CircleShape
        )
    } else {
        Modifier
    }

    // Enabled days show the default ripple. Other days still report taps, but with no indication,
    // and are drawn at 40% alpha.
    val modifier = if (dayItem.isEnabled) {
        Modifier
            .clickable {
                onSelectDate(dayItem.date)
            }
    } else {
        // Remembered so the same interaction source is kept across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                onSelectDate(dayItem.date)
            }
            .alpha(0.4F)
    }

    // Read here because the drawBehind lambda is not composable and cannot read the theme.
    val backgroundColor = BgTheme.bgSurfaceColors.surfaceSecondary
    // Order matters here. drawBehind comes before clip, so the band is not cut to the circle and
    // can reach the cell edges. Border and background come after clip and stay inside the circle.
    Box(
        modifier = Modifier
            .align(Alignment.Center)
            .drawBehind { drawRangeBackground(dayItem, cellWidthProvider, backgroundColor) }
            .height(dayCircleSize)
            .clip(CircleShape)
            .then(modifier)
            .then(selectedBorder)
            .then(selectedBackground),
        contentAlignment = Alignment.Center
    ) {
        // The fixed text width makes the circle as wide as the height set above.
        BgText(
            text = dayItem.dayNumber,
            style = BgTheme.typography.body2,
            modifier = Modifier.width(dayCircleSize),
            maxLines = 1,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Paints the band in the circle's local coordinates, where size is the circle and cellWidth is the
 * whole cell. Because the circle is centred, the cell spans from (size.width - cellWidth) / 2 for
 * cellWidth pixels. Only the first matching branch draws, and a day that matches none gets no
 * band.
 */
private fun DrawScope.drawRangeBackground(
    dayItem: DayItem,
    cellWidthProvider: () -> Float,
    color: Color
) {
    val cellWidth = cellWidthProvider()
    // The band's height equals the circle diameter and it starts at y 0, so it matches the
    // circle's top and bottom.
    val bgHeight = dayCircleSize.roundToPx().toFloat()
    when {
        // Example with a 96 px cell and a 64 px circle: rtlAdjustment is 16 and bgWidth is 48, so
        // left x is 32. The band runs from the circle centre to the cell's right edge, joining the
        // next day.
        dayItem.isSelected && dayItem.isFirstInRange -> {
            val rtlAdjustment = (cellWidth - size.width) / 2
            val bgWidth = cellWidth / 2
            val topLeft = Offset(x = bgWidth - rtlAdjustment, y = 0F)
            drawRect(
                color = color,
                topLeft = topLeft,
                size = Size(width = bgWidth, height = bgHeight)
            )
        }

        // With the same sizes, left x is -16 and the width is 48, so the band runs from the cell's
        // left edge to the circle centre.
        dayItem.isSelected && dayItem.isLastInRange -> {
            val bgWidth = cellWidth / 2
            val topLeft = Offset(x = (size.width - cellWidth) / 2, y = 0F)
            drawRect(
                color = color,
                topLeft = topLeft,
                size = Size(width = bgWidth, height = bgHeight)
            )
        }

        // In the example this is a band from -16 to 80, the whole cell, so neighbouring in-range
        // days merge into one strip.
        dayItem.isInRange -> {
            val topLeft = Offset(x = (size.width - cellWidth) / 2, y = 0F)
            drawRect(
                color = color,
                topLeft = topLeft,
                size = Size(width = cellWidth, height = bgHeight)
            )
        }
    }
}

@Composable
private fun BoxScope.DayHighlight(dayItem: DayItem) {
    // Fades in at the bottom centre of the cell while the day is highlighted and in bounds.
    AnimatedVisibility(
        visible = dayItem.isHighlighted && !dayItem.isOutOfBounds,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
    }
}

@Composable
internal fun DayTitleTest() {
    BgTheme {
        val days = getDaysOfWeekTitles()
        // Builds a single-month grid around a fixed day of the current year, which is shown as the
        // selected day.
        val grid = provideCalendarGridByDate(LocalDate.of(LocalDate.now().year, 4, 2))

        BgRangeCalendar(
            daysOfWeek = days,
            gridOfMonths = grid
        )
    }
}

/**
 * Titles follow DayOfWeek's declaration order, Monday to Sunday, and use the first letter of each
 * enum name, so some letters repeat.
 */
private fun getDaysOfWeekTitles(): List<DayOfWeekItem> =
    DayOfWeek.entries.map { DayOfWeekItem(title = it.name.take(1)) }

/**
 * The month of date, from its first day in rows of seven, with date selected.
 */
private fun provideCalendarGridByDate(date: LocalDate): GridOfMonths {
    val firstDay = date.withDayOfMonth(1)
    // Rows are filled from the first of the month with no leading blanks for its weekday. A 30-day
    // month gives chunks of 7, 7, 7, 7 and 2 offsets, and the last row's two cells stretch wider.
    val rows = (0L until firstDay.lengthOfMonth()).chunked(7).map { week ->
        DaysRow(
            days = week.map { offset ->
                val day = firstDay.plusDays(offset)
                // Only the given date is selected and every range flag is off, so no band is
                // drawn.
                DayItem(
                    dayNumber = day.dayOfMonth.toString(),
                    date = day,
                    isEnabled = true,
                    isSelected = day == date,
                    isHighlighted = false,
                    isFirstInRange = false,
                    isLastInRange = false,
                    isInRange = false,
                    isOutOfBounds = false
                )
            }
        )
    }
    // The month title is the Month enum name, which is in upper case.
    return GridOfMonths(listOf(MonthGrid(title = firstDay.month.name, daysRows = rows)))
}
