/*
 * End-to-end Robolectric tests that drive the feedback view models wired by FeedbackGraph against
 * the backend run by BackendRule. Each test builds a graph for the inbox items it needs, then
 * pushes input through property setters or processIntent. It polls asynchronous state with
 * waitUntil and captures one-shot UI events with nextUiEvent. Results are checked on three sides:
 * the JSON records the backend writes to its data directory, the local database, and the view
 * model state. The last two tests cover the forced promotion dialog and the in-app review counter,
 * which do not go through the feedback flow.
 */
package com.soldevik.inbox.overallfeedback

import android.app.Activity
import android.os.Looper
import com.soldevik.enums.SocialNetwork
import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.enums.NPSStatus
import com.soldevik.enums.RatingStatus
import com.soldevik.guestapp.di.inappreview.InAppReviewModule
import com.soldevik.guestapp.di.inbox.NPSModule
import com.soldevik.guestapp.di.inbox.RatingModule
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.remote.NPSApiParams
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote.RatingApiParams
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.viewmodel.NPSSubmissionState
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.viewmodel.NPSUIEvent
import com.soldevik.guestapp.features.home.inbox.items.nps.validator.ValidationError as NPSError
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.viewmodel.RatingSubmissionState
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.viewmodel.RatingUIEvent
import com.soldevik.guestapp.features.home.inbox.items.rating.validator.ValidationError as RatingError
import com.soldevik.inappreview.arch.viewmodel.ReviewIntent
import com.soldevik.inappreview.arch.viewmodel.ReviewViewModel
import com.soldevik.inbox.overallfeedback.categories.arch.viewmodel.CategoriesRatingIntent
import com.soldevik.inbox.prompt.arch.viewmodel.InboxPromptIntent
import com.soldevik.inbox.prompt.arch.viewmodel.InboxPromptUIEvent
import com.soldevik.inbox.overallfeedback.categories.arch.viewmodel.CategoriesRatingUIEvent
import com.soldevik.inbox.overallfeedback.categories.ui.items.CategoriesItem
import com.soldevik.inbox.overallfeedback.landing.arch.viewmodel.LandingIntent
import com.soldevik.inbox.overallfeedback.landing.arch.viewmodel.LandingState
import com.soldevik.inbox.overallfeedback.landing.arch.viewmodel.LandingUIEvent
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackQuestionType
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackType
import com.soldevik.inbox.overallfeedback.success.arch.viewmodel.SuccessfulOverallFeedbackIntent
import com.soldevik.inbox.overallfeedback.success.arch.viewmodel.SuccessfulOverallFeedbackUIEvent
import com.soldevik.login.BackendRule
import com.soldevik.login.nextUiEvent
import com.soldevik.login.waitUntil
import com.soldevik.promotion.force.arch.viewmodel.Dismiss
import com.soldevik.promotion.force.arch.viewmodel.LoadData
import com.soldevik.promotion.force.arch.viewmodel.RedirectToChannel
import com.soldevik.viewmodel.BaseViewModel
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

@RunWith(RobolectricTestRunner::class)
class FeedbackJobsTest {

    /**
     * A JUnit rule, so each test gets a fresh backend, data directory and app graph.
     */
    @get:Rule val rule = BackendRule()

    /** The backend stand-in's stored [kind] record of inbox item [itemId]. */
    private fun record(kind: String, itemId: Int): JSONObject {
        // The file is re-read on every call, so the result reflects the latest backend write.
        // first throws NoSuchElementException when no row has the given itemId, which fails the
        // test at that point.
        val rows = JSONArray(Files.readString(rule.backend.dataDir().resolve("$kind.json")))
        return (0 until rows.length()).map(rows::getJSONObject).first { it.getInt("itemId") == itemId }
    }

    @Test
    fun theGuestGivesNpsAtCheckOutAndIsAskedToPromote() {
        // Item 7 is fetched in the constructor, so loadData finds it locally. waitUntil then polls
        // until the NPS itself has arrived asynchronously.
        val graph = FeedbackGraph(rule, 7)
        val viewModel = graph.nps()
        viewModel.loadData(7)
        waitUntil { viewModel.nps.value != null }
        assertEquals("How likely are you to recommend us?", viewModel.title.value)

        // A score of 6 with comments still empty yields exactly one error, MANDATORY_COMMENTS.
        // Comments are filled in before the score is raised to 9, after which the list is empty.
        viewModel.score = 6
        assertEquals(listOf(NPSError.MANDATORY_COMMENTS), viewModel.validationResult.value)
        viewModel.comments = "Lovely stay"
        viewModel.score = 9
        assertEquals(emptyList<NPSError>(), viewModel.validationResult.value)
        // nextUiEvent runs post() and returns the next emitted UI event. The assertions below
        // therefore see state after a successful post.
        assertEquals(NPSUIEvent.PostSuccess, nextUiEvent(viewModel) { viewModel.post() })

        assertEquals(NPSSubmissionState.RequestPromotion(7), viewModel.submissionStateResult.value)
        val stored = record("nps", 7)
        assertEquals(listOf("provided", 9, "Lovely stay"), listOf(stored["status"], stored["score"], stored["comments"]))
        // The post use case was given the graph's inboxItems, which is why the locally stored
        // inbox item is read back here as EXECUTED.
        assertEquals(InboxActionStatus.EXECUTED, runBlocking { graph.inboxItems.getByItemId(7) }!!.actionStatus)
    }

    @Test
    fun theGuestRatesTheMidStay() {
        // Item 5 holds a rating, not an NPS, so this graph only ever builds rating().
        val viewModel = FeedbackGraph(rule, 5).rating()
        viewModel.setInboxItem(5)
        waitUntil { viewModel.rating.value != null }
        assertEquals(true, viewModel.isEditable.value)

        // At 3 an empty comment is an error. At 4 the same empty comment passes and the post
        // succeeds.
        viewModel.score = 3
        assertEquals(listOf(RatingError.MANDATORY_COMMENTS), viewModel.validationResult.value)
        viewModel.score = 4
        assertEquals(RatingUIEvent.PostSuccess, nextUiEvent(viewModel) { viewModel.post() })

        // below minScoreAllowRedirect (5): no promotion, and the form locks
        assertEquals(RatingSubmissionState.Successful, viewModel.submissionStateResult.value)
        assertEquals(false, viewModel.isEditable.value)
        assertEquals(listOf("provided", 4), record("rating", 5).let { listOf(it["status"], it["score"]) })
    }

    @Test
    fun anNpsSentAfterTheGuestsOtherPhoneGaveOneKeepsTheServersNps() {
        // The score 9 is posted straight through a new remote repo, after the view model has
        // loaded, so the backend already holds a provided NPS when the view model posts its own.
        val graph = FeedbackGraph(rule, 7)
        val viewModel = graph.nps()
        viewModel.loadData(7)
        waitUntil { viewModel.nps.value != null }
        runBlocking { NPSModule.provideNPSRemoteRepo(graph.account.authenticatedRetrofit).post(7, NPSApiParams(9, "Lovely stay")) }

        viewModel.score = 8
        // The view model reports PostSuccess even though its score of 8 is not kept. The backend
        // record stays at 9 with "Lovely stay", and the local NPS is replaced by that server value
        // with status PROVIDED.
        assertEquals(NPSUIEvent.PostSuccess, nextUiEvent(viewModel) { viewModel.post() })

        assertEquals(listOf(9, "Lovely stay"), record("nps", 7).let { listOf(it["score"], it["comments"]) })
        val stored = runBlocking { NPSModule.provideNPSLocalRepo(graph.account.database).getByItemId(7) }!!.nps
        assertEquals(listOf(9, "Lovely stay", NPSStatus.PROVIDED), listOf(stored.score, stored.comments, stored.status))
    }

    @Test
    fun aRatingSentAfterTheGuestsOtherPhoneGaveOneKeepsTheServersRating() {
        val graph = FeedbackGraph(rule, 5)
        val viewModel = graph.rating()
        viewModel.setInboxItem(5)
        waitUntil { viewModel.rating.value != null }
        // Same sequence as the NPS case: the backend first gets 5 and "Great so far", then the
        // view model posts 4. Both the stored record and the local rating end up with the server's
        // 5.
        runBlocking { RatingModule.providesRatingRemoteRepo(graph.account.authenticatedRetrofit).post(5, RatingApiParams(5, "Great so far")) }

        viewModel.score = 4
        assertEquals(RatingUIEvent.PostSuccess, nextUiEvent(viewModel) { viewModel.post() })

        assertEquals(listOf(5, "Great so far"), record("rating", 5).let { listOf(it["score"], it["comments"]) })
        val stored = runBlocking { RatingModule.providesRatingLocalRepo(graph.account.database).getByItemId(5) }!!.rating
        assertEquals(listOf(5, "Great so far", RatingStatus.PROVIDED), listOf(stored.score, stored.comments, stored.status))
    }

    @Test
    fun theGuestGivesOverallFeedbackThroughPromptLandingCategoriesAndSuccess() {
        // Prompt, landing, categories and success are built from one graph, so they share the
        // overall-feedback local repo and its draft.
        val graph = FeedbackGraph(rule, 6)
        val prompt = graph.prompt()
        // Selecting 5 in the prompt only emits navigation carrying that score. Landing is then
        // loaded with the same 5 explicitly.
        prompt.processIntent(InboxPromptIntent.LoadData(6))
        assertEquals(
            InboxPromptUIEvent.NavigateToRatingScreen(5),
            nextUiEvent(prompt) { prompt.processIntent(InboxPromptIntent.SelectRating(5)) },
        )

        val landing = graph.landing()
        landing.processIntent(LandingIntent.LoadData(6, 5))
        waitUntil { landing.currentState is LandingState.PendingRating }
        val pending = landing.currentState as LandingState.PendingRating
        assertEquals(listOf("home", "service", "other"), pending.tags.map { it.tagType })
        // At score 5 with no tag picked, Continue is enabled and the help text hidden. Compare
        // score 2 in FeedbackRulesTest, where both are reversed.
        assertEquals(true to false, pending.isContinueEnabled to pending.isHelpTextVisible)
        assertEquals(
            LandingUIEvent.NavigateToCategories(6),
            nextUiEvent(landing) { landing.processIntent(LandingIntent.ContinueToCategories) },
        )

        // Categories is loaded from the draft landing placed in the shared repo. It waits for
        // three pages: the two category pages and the page holding the questions.
        val categories = graph.categories()
        categories.processIntent(CategoriesRatingIntent.LoadData(6))
        waitUntil { categories.currentState.items.size == 3 }
        // A lambda rather than a value, because currentState is replaced on each change; every
        // call reads the first page from the latest state.
        val home = { categories.currentState.items[0] as CategoriesItem.RatingPageItem }
        categories.processIntent(CategoriesRatingIntent.GiveFeedback(OverallFeedbackType.POSITIVE))
        waitUntil { home().selectedFeedbackType == OverallFeedbackType.POSITIVE }
        categories.processIntent(CategoriesRatingIntent.ToggleTagSelection("comfort"))
        waitUntil { home().overallFeedbackTags.any { it.isSelected } }
        // These intents are sent without waiting in between. Continue leaves the home page,
        // SkipCategory passes the service page, and the answer lands on the page at index 2, which
        // the wait confirms.
        categories.processIntent(CategoriesRatingIntent.Continue)
        categories.processIntent(CategoriesRatingIntent.SkipCategory)
        categories.processIntent(CategoriesRatingIntent.AddAnswer(OverallFeedbackQuestionType.IMPROVEMENTS, "More parking"))
        waitUntil { categories.currentState.currentPage == 2 }
        assertEquals(
            CategoriesRatingUIEvent.NavigateToSuccessScreen(6),
            nextUiEvent(categories) { categories.processIntent(CategoriesRatingIntent.Continue) },
        )
        val stored = record("rating", 6)
        // The score stored with the overall record is the 5 chosen on landing. Only the first
        // selected category is checked, which is home with its single positive "comfort" tag.
        val selected = stored.getJSONObject("overall").getJSONArray("selectedCategories").getJSONObject(0)
        assertEquals(listOf("provided", 5), listOf(stored["status"], stored["score"]))
        assertEquals("home positive [\"comfort\"]", "${selected["type"]} ${selected["feedback"]} ${selected["subcategories"]}")
        assertEquals("More parking", stored.getJSONObject("overall").getJSONArray("questions").getJSONObject(0)["comments"])

        // a score at minScoreAllowRedirect (5) offers the promotion
        val success = graph.success()
        assertEquals(
            SuccessfulOverallFeedbackUIEvent.RequestPromotion(6),
            nextUiEvent(success) { success.processIntent(SuccessfulOverallFeedbackIntent.LoadData(6)) },
        )
    }

    /**
     * Collection starts on Dispatchers.Unconfined, so it runs in the calling thread up to its
     * first suspension and is already subscribed when the list is returned. Events whose
     * contentIfNotHandled is null are not added.
     */
    private fun <E : Any> persistedEvents(viewModel: BaseViewModel<*, *, E>) = mutableListOf<E>().also { events ->
        CoroutineScope(Dispatchers.Unconfined).launch {
            viewModel.persistedUiEvents.collect { it.contentIfNotHandled?.let(events::add) }
        }
    }

    @Test
    fun thePromotionRedirectsToAReviewChannelOrCloses() {
        // Items 7 and 4 are both fetched. Only item 7 gets its NPS loaded, and loading the NPS is
        // what stores promote options.
        val graph = FeedbackGraph(rule, 7, 4)
        graph.nps().loadData(7) // the NPS brings the item's promote options
        // The nps() view model is not kept. The test waits on the database itself until item 7's
        // options are stored.
        waitUntil { runBlocking { graph.account.database.promoteOptionsDao().getById(7) }.isNotEmpty() }

        val promotion = graph.forcePromotion()
        val events = persistedEvents(promotion)
        promotion.processIntent(LoadData(7))
        waitUntil { promotion.currentState.message.isNotEmpty() }
        assertEquals("Share your experience on Google", promotion.currentState.message)
        // Each poll advances the main looper's clock by one second, so tasks posted to it with a
        // delay get to run, then checks whether an event has arrived. single() also asserts that
        // exactly one event was emitted.
        waitUntil { Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); events.isNotEmpty() }
        assertEquals(RedirectToChannel(SocialNetwork.GOOGLE, "https://reviews.example/google"), events.single())

        // an item without promote options closes the dialog
        val none = graph.forcePromotion()
        val closed = persistedEvents(none)
        // Item 4 was fetched but its options were never loaded, so it has no stored options and
        // the only event is Dismiss.
        none.processIntent(LoadData(4))
        waitUntil { closed.isNotEmpty() }
        assertEquals(Dismiss, closed.single())
    }

    @Test
    fun theInAppReviewStartsOnEveryFifthOpen() {
        // The activity is built and taken through its lifecycle so the review manager has an
        // activity to start the review flow from.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val cache = rule.graph.cache
        val reviewManager = InAppReviewModule.provideReviewManager(activity.application)
        val manager = InAppReviewModule.provideInAppReviewManager(reviewManager, activity)

        // Each pair is the counter before the request and the value expected after it. At 4 the
        // request leaves it at 4; at 5 it ends at 6.
        for ((opens, after) in listOf(4 to 4, 5 to 6)) {
            cache.add(Key.AppOpenedCounter, opens)
            // A new view model is created each round, so it reads the counter just written, not
            // state left over from the previous round.
            val review = InAppReviewModule.provideReviewViewModelFactory(InAppReviewModule.provideReviewViewModel(manager, cache))
                .create(ReviewViewModel::class.java)
            review.processIntent(ReviewIntent.RequestReview)
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            // The main looper is idled first so the review flow's posted work finishes before the
            // counter is read. The default 1 is only returned if the key is absent.
            assertEquals(after, cache.get(Key.AppOpenedCounter, 1))
        }
    }
}
