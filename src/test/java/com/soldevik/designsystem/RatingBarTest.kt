/*
 * Renders design-system composables in a Robolectric ComponentActivity and checks them through the
 * semantics tree rather than pixels. The ratingItems helper composes content under BgTheme,
 * reaches the Compose root view and returns the tagged rating items ordered left to right, so a
 * list index matches an item's position. The header test reads the bounds of tagged nodes the same
 * way to check their vertical order.
 */
package com.soldevik.designsystem

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.soldevik.compose.semantics.Enabled
import com.soldevik.designsystem.compose.listitem.BG_HEADER_LIST_ITEM_BOTTOM_DIVIDER_TAG
import com.soldevik.designsystem.compose.listitem.BG_HEADER_LIST_ITEM_TEXT_DIVIDER_TAG
import com.soldevik.designsystem.compose.listitem.BG_HEADER_LIST_ITEM_TOP_DIVIDER_TAG
import com.soldevik.designsystem.compose.listitem.BgHeaderListItem
import com.soldevik.designsystem.compose.ratingbar.RatingBar
import com.soldevik.designsystem.compose.theme.BgTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RatingBarTest {

    @Test
    fun ratingFillsTheItemsUpToItAndTheBarShowsWhetherItIsEnabled() {
        val items = ratingItems { RatingBar(rating = 3, enabled = false) }

        // A rating of 3 on five items selects exactly the first three, and every item reports the
        // disabled state.
        assertEquals(listOf(true, true, true, false, false), items.map { it.config[SemanticsProperties.Selected] })
        assertEquals(listOf(false), items.map { it.config[Enabled] }.distinct())
    }

    @Test
    fun tappingAnItemReportsItsOneBasedPosition() {
        val picked = mutableListOf<Int>()
        val items = ratingItems { RatingBar(onRatingChange = { picked += it }) }

        // Index 3 is the fourth item from the left, and the callback receives 4, so positions are
        // one-based.
        items[3].config[SemanticsActions.OnClick].action?.invoke()

        assertEquals(listOf(4), picked)
        // No rating is passed in, and every item is expected to report unselected.
        assertEquals(listOf(false), items.map { it.config[SemanticsProperties.Selected] }.distinct())
    }

    @Test
    fun aHeaderItemShowsItsTopDividerTitleAndBottomDividerOneBelowTheOther() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            BgTheme(darkTheme = false) { BgHeaderListItem(title = "Laundry", showTopDivider = true, showBottomDivider = true) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val nodes = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        val (top, title, bottom) = listOf(
            BG_HEADER_LIST_ITEM_TOP_DIVIDER_TAG, BG_HEADER_LIST_ITEM_TEXT_DIVIDER_TAG, BG_HEADER_LIST_ITEM_BOTTOM_DIVIDER_TAG,
        ).map { tag -> nodes.single { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.boundsInRoot }

        // Each box must end at or above where the next one starts. If not, the message prints all
        // three bounds.
        assertTrue("$top $title $bottom", top.bottom <= title.top && title.bottom <= bottom.top)
    }

    private fun ratingItems(content: @Composable () -> Unit): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BgTheme(darkTheme = false) { content() } }
        // Idling the main looper lets the composition run before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // The ComposeView's first child is its ViewRootForTest. Unmerged nodes keep each item's
        // own tag and properties, and sorting by the left edge turns layout order into list order.
        return (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = false)
            .filter { it.config.getOrNull(SemanticsProperties.TestTag) == "RatingBarItem" }
            .sortedBy { it.boundsInRoot.left }
    }
}
