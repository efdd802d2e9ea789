/*
 * Robolectric tests of the landing and categories screens' rules, with no inbox item fetched,
 * since FeedbackGraph gets no ids. Landing's LoadData(6, score) fetches item 6's overall feedback
 * into the shared repo. A categories view model built afterwards reads that same draft. The scores
 * show the difference: at 2 a category tag is required and drives what categories shows, while at
 * 5 no tag is needed.
 */
package com.soldevik.inbox.overallfeedback

import com.soldevik.inbox.overallfeedback.categories.arch.viewmodel.CategoriesRatingIntent
import com.soldevik.inbox.overallfeedback.categories.ui.items.CategoriesItem
import com.soldevik.inbox.overallfeedback.landing.arch.viewmodel.LandingIntent
import com.soldevik.inbox.overallfeedback.landing.arch.viewmodel.LandingState
import com.soldevik.inbox.overallfeedback.landing.arch.viewmodel.LandingUIEvent
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackType
import com.soldevik.login.BackendRule
import com.soldevik.login.nextUiEvent
import com.soldevik.login.waitUntil
import com.soldevik.textresource.asString
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackRulesTest {

    @get:Rule val rule = BackendRule()

    @Test
    fun aLowStayRatingNeedsACategoryAndShowsOnlyItsComplaints() {
        val graph = FeedbackGraph(rule)
        val landing = graph.landing()
        landing.processIntent(LandingIntent.LoadData(6, 2))
        waitUntil { landing.currentState is LandingState.PendingRating }
        val pending = landing.currentState as LandingState.PendingRating
        // At score 2 with nothing picked, Continue is disabled and the help text shown. This is
        // the reverse of the score-5 state.
        assertEquals(false to true, pending.isContinueEnabled to pending.isHelpTextVisible)

        // Picking one tag is enough to enable Continue and hide the help text.
        landing.processIntent(LandingIntent.ClickTag("service"))
        waitUntil { (landing.currentState as LandingState.PendingRating).isContinueEnabled }
        assertEquals(false, (landing.currentState as LandingState.PendingRating).isHelpTextVisible)
        assertEquals(
            LandingUIEvent.NavigateToCategories(6),
            nextUiEvent(landing) { landing.processIntent(LandingIntent.ContinueToCategories) },
        )

        // the chosen category comes rated negative with its negative tags; the other has no thumb and no tags
        val categories = graph.categories()
        categories.processIntent(CategoriesRatingIntent.LoadData(6))
        waitUntil { categories.currentState.items.isNotEmpty() }
        // Destructuring takes the first two rating pages, home then service, and ignores any other
        // items.
        val (home, service) = categories.currentState.items.filterIsInstance<CategoriesItem.RatingPageItem>()
        // The category not chosen on landing starts with no feedback type and no tags. The chosen
        // one starts NEGATIVE with only its negative tag, "communication", and Continue stays
        // disabled.
        assertEquals(OverallFeedbackType.UNDEFINED to emptyList<String>(), home.selectedFeedbackType to home.overallFeedbackTags.map { it.tagType })
        assertEquals(OverallFeedbackType.NEGATIVE to listOf("communication"), service.selectedFeedbackType to service.overallFeedbackTags.map { it.tagType })
        assertEquals(false, categories.currentState.isContinueButtonEnabled)
    }

    @Test
    fun aTopStayRatingStillContinuesAfterATagIsPickedAndDropped() {
        val landing = FeedbackGraph(rule).landing()
        landing.processIntent(LandingIntent.LoadData(6, 5))
        waitUntil { landing.currentState is LandingState.PendingRating }
        val pending = { landing.currentState as LandingState.PendingRating }
        // Clicking the same tag twice selects it and then clears it. Each wait checks that the
        // state has changed before the next step.
        landing.processIntent(LandingIntent.ClickTag("home"))
        waitUntil { pending().tags.any { it.isSelected } }
        landing.processIntent(LandingIntent.ClickTag("home"))
        waitUntil { pending().tags.none { it.isSelected } }
        // With no tag selected at score 5, Continue is still enabled and the help text hidden, so
        // at this score tags are optional.
        assertEquals(true to false, pending().isContinueEnabled to pending().isHelpTextVisible)
    }

    @Test
    fun anOtherCategoryIsTitledOtherOnItsRatingPage() {
        val data = rule.backend.dataDir().resolve("rating.json")
        // The file is rewritten before FeedbackGraph is built, so the backend serves the edited
        // categories. This is a literal text replace: each "type": "service" written with exactly
        // that spacing becomes "other", and any other spacing leaves the file unchanged.
        Files.writeString(data, Files.readString(data).replace(""""type": "service"""", """"type": "other""""))
        val graph = FeedbackGraph(rule)
        val landing = graph.landing()
        // Landing has to load first, because only its fetch places item 6's categories into the
        // repo that categories reads.
        landing.processIntent(LandingIntent.LoadData(6, 5))
        waitUntil { landing.currentState is LandingState.PendingRating }

        val categories = graph.categories()
        categories.processIntent(CategoriesRatingIntent.LoadData(6))
        waitUntil { categories.currentState.items.isNotEmpty() }
        // Titles are TextResources resolved against the app, so the other category reads "Other"
        // while home keeps "Your home".
        assertEquals(
            listOf("Your home", "Other"),
            categories.currentState.items.filterIsInstance<CategoriesItem.RatingPageItem>().map { it.title.asString(graph.account.app) },
        )
    }
}
