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
import com.soldevik.designsystem.compose.ratingbar.RatingBar
import com.soldevik.designsystem.compose.theme.BgTheme
import org.junit.Assert.assertEquals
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

        assertEquals(listOf(true, true, true, false, false), items.map { it.config[SemanticsProperties.Selected] })
        assertEquals(listOf(false), items.map { it.config[Enabled] }.distinct())
    }

    @Test
    fun tappingAnItemReportsItsOneBasedPosition() {
        val picked = mutableListOf<Int>()
        val items = ratingItems { RatingBar(onRatingChange = { picked += it }) }

        items[3].config[SemanticsActions.OnClick].action?.invoke()

        assertEquals(listOf(4), picked)
        assertEquals(listOf(false), items.map { it.config[SemanticsProperties.Selected] }.distinct())
    }

    private fun ratingItems(content: @Composable () -> Unit): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BgTheme(darkTheme = false) { content() } }
        shadowOf(Looper.getMainLooper()).idle()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = false)
            .filter { it.config.getOrNull(SemanticsProperties.TestTag) == "RatingBarItem" }
            .sortedBy { it.boundsInRoot.left }
    }
}
