/*
 * Test helper that builds the NPS, rating, overall-feedback, prompt and forced-promotion view
 * models from the provider modules, all on one signed-in account graph taken from the rule.
 * Construction signs in, refreshes reservations, selects one reservation and fetches the given
 * inbox items, blocking until all of that is done. Each factory call returns a new view model.
 * Some pieces are shared across every screen built from one graph: the inbox item repo and mapper,
 * and the single overall-feedback local repo with its update and observe use cases. A later screen
 * therefore sees what an earlier one wrote.
 */
package com.soldevik.inbox.overallfeedback

import com.soldevik.guestapp.di.dateformatter.DateFormatterModule
import com.soldevik.guestapp.di.inbox.InboxListModule
import com.soldevik.guestapp.di.inbox.NPSModule
import com.soldevik.guestapp.di.inbox.OverallFeedbackModule
import com.soldevik.guestapp.di.inbox.RatingModule
import com.soldevik.guestapp.di.locale.LocaleModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.promotion.PromotionModule
import com.soldevik.guestapp.di.timeformatter.TimeFormatterModule
import com.soldevik.guestapp.di.timezone.TimezoneModule
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.viewmodel.NPSViewModel
import com.soldevik.guestapp.features.home.inbox.items.nps.models.NPSMapper
import com.soldevik.guestapp.features.home.inbox.items.nps.validator.NPSValidator
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.viewmodel.RatingViewModel
import com.soldevik.guestapp.features.home.inbox.items.rating.models.RatingMapper
import com.soldevik.guestapp.features.home.inbox.items.rating.validator.RatingValidator
import com.soldevik.inbox.analytics.InboxAnalyticsTracker
import com.soldevik.inbox.arch.FetchInboxItemUseCase
import com.soldevik.inbox.arch.FetchInboxItemUseCaseImpl
import com.soldevik.inbox.arch.GetInboxItemUseCaseImpl
import com.soldevik.inbox.base.InboxDetailsDateTimeFormatterImpl
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.inbox.overallfeedback.categories.arch.viewmodel.CategoriesRatingViewModel
import com.soldevik.inbox.overallfeedback.landing.arch.viewmodel.LandingViewModel
import com.soldevik.inbox.overallfeedback.prompt.arch.viewmodel.OverallFeedbackBottomSheetViewModel
import com.soldevik.inbox.overallfeedback.success.arch.viewmodel.SuccessfulOverallFeedbackViewModel
import com.soldevik.login.BackendRule
import com.soldevik.promotion.force.arch.viewmodel.ForcePromotionViewModel
import com.soldevik.promotion.models.SocialNetworkResourcesProvider
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.SelectReservationUseCase
import com.soldevik.stickycomponent.arch.HideStickyComponentUseCaseImpl
import com.soldevik.stickycomponent.arch.local.StickyComponentsLocalRepoImpl
import kotlinx.coroutines.runBlocking

/**
 * Test helper: the feedback classes built the way NPSModule, RatingModule, OverallFeedbackModule and
 * PromotionModule build them, with the sample guest signed in, "res-1001" selected and the inbox
 * items [itemIds] fetched into the database.
 */
class FeedbackGraph(rule: BackendRule, vararg itemIds: Int) {
    /**
     * Dispatchers, app, analytics tracker, logger, cache and reservation use cases all come from
     * this one account graph. Retrofit and database are getters, so each read goes back to the
     * account instead of holding an instance.
     */
    val account = rule.graph
    private val dispatchers = account.dispatchers
    private val retrofit get() = account.authenticatedRetrofit
    private val database get() = account.database

    /**
     * One mapper instance is used by the item fetch in init, by getInboxItem and by the NPS and
     * rating post use cases.
     */
    private val inboxMapper = InboxItemMapper()
    /**
     * Public so tests can read an item's actionStatus after a post. The init fetch, both post use
     * cases and the overall submit use case all receive this same repo.
     */
    val inboxItems = InboxListModule.providesInboxItemsLocalRepo(database)
    private val getInboxItem = GetInboxItemUseCaseImpl(dispatchers, inboxMapper, inboxItems)
    private val inboxAnalytics = InboxAnalyticsTracker(account.analyticsTracker)
    private val promoteOptionMapper = PromotionModule.providePromoteOptionMapper()

    /**
     * Property initializers above this block run first; the overall-feedback properties declared
     * below run after it. runBlocking means the constructor returns only once sign-in, the forced
     * reservation refresh, selecting res-1001 and every item fetch have finished. Each Int id is
     * passed as its decimal string, so 7 becomes "7". With no ids, no item is fetched.
     */
    init {
        runBlocking {
            rule.signIn()
            account.fetchReservations(FetchReservationsUseCase.Params(forceRefresh = true))
            account.selectReservation(SelectReservationUseCase.Params("res-1001"))
            val fetch = FetchInboxItemUseCaseImpl(
                dispatchers, account.getReservation,
                InboxListModule.providesInboxItemsRemoteRepo(retrofit), inboxItems, inboxMapper,
            )
            itemIds.forEach { fetch(FetchInboxItemUseCase.Params(it.toString())) }
        }
    }

    /**
     * Each call builds fresh NPS repos, a fresh mapper and a fresh date/time formatter. The
     * formatter's locale, device pattern and timezone provider are read from the app, so they
     * follow the Robolectric configuration of the running test.
     */
    fun nps(): NPSViewModel {
        val local = NPSModule.provideNPSLocalRepo(database)
        val remote = NPSModule.provideNPSRemoteRepo(retrofit)
        val mapper = NPSMapper(promoteOptionMapper)
        val app = account.app
        val locale = LocaleProviderModule.provideLocaleProvider(app)
        val device = LocaleModule.provideGetUserDateTimePattern(app, locale)
        return NPSViewModel(
            getInboxItem,
            NPSModule.provideGetNPSUseCase(dispatchers, local, remote, mapper),
            NPSModule.providePostNPSUseCase(dispatchers, remote, local, inboxItems, mapper, inboxMapper),
            NPSValidator(),
            InboxDetailsDateTimeFormatterImpl(
                DateFormatterModule.provideDateFormatter(locale, device),
                TimeFormatterModule.provideTimeFormatter(locale, device),
                TimezoneModule.providesTimezoneProvider(app),
            ),
            inboxAnalytics,
        )
    }

    /**
     * Same wiring as nps() but without a date/time formatter. Repos and mapper are new per call,
     * while getInboxItem, inboxItems and the analytics tracker are shared.
     */
    fun rating(): RatingViewModel {
        val local = RatingModule.providesRatingLocalRepo(database)
        val remote = RatingModule.providesRatingRemoteRepo(retrofit)
        val mapper = RatingMapper(promoteOptionMapper)
        return RatingViewModel(
            getInboxItem,
            RatingModule.provideGetRatingUseCase(dispatchers, local, remote, mapper),
            RatingModule.providePostRatingUseCase(dispatchers, local, remote, inboxItems, mapper, inboxMapper),
            RatingValidator(),
            inboxAnalytics,
        )
    }

    // overall feedback: one local repo (its draft lives in memory) shared by the three screens
    private val overallLocal = OverallFeedbackModule.provideOverallFeedbackLocalRepo(database)
    /**
     * These are declared after init, so they are created only once sign-in and item fetching have
     * completed.
     */
    private val overallRemote = OverallFeedbackModule.provideOverallFeedbackRemoteRepo(retrofit)
    private val overallMapper = OverallFeedbackModule.provideOverallFeedbackMapper(promoteOptionMapper)
    private val overallAnalytics = OverallFeedbackModule.provideOverallFeedbackAnalyticsTracker(account.analyticsTracker)
    /**
     * update and observe are single instances handed to landing, categories and success. Whatever
     * landing or categories writes through update is what the next screen built from this graph
     * observes.
     */
    private val update = OverallFeedbackModule.provideUpdateOverallFeedbackUseCase(dispatchers, overallLocal, overallMapper)
    private val observe = OverallFeedbackModule.provideObserveOverallFeedbackUseCase(dispatchers, overallLocal, overallMapper)

    /**
     * Builds its own sticky-component repo over the shared database's DAO, so hiding the prompt's
     * sticky component writes to the same database the other screens use.
     */
    internal fun prompt() = OverallFeedbackBottomSheetViewModel(
        HideStickyComponentUseCaseImpl(dispatchers, StickyComponentsLocalRepoImpl(database.stickyComponentDao())),
        overallAnalytics,
    )

    /**
     * Only landing receives the fetch use case, which pulls from overallRemote into overallLocal.
     * categories() and success() get no fetch and read only what overallLocal already holds.
     */
    fun landing() = LandingViewModel(
        OverallFeedbackModule.provideFetchOverallFeedbackUseCase(dispatchers, overallRemote, overallLocal, overallMapper),
        update, observe,
        OverallFeedbackModule.provideOverallFeedbackSubmittedItemMapper(),
        overallAnalytics,
        OverallFeedbackModule.provideOverallFeedbackLandingItemMapper(),
    )

    /**
     * Submitting receives inboxItems in addition to the overall repos. The submit use case is new
     * per call, while update and observe are the shared instances.
     */
    fun categories() = CategoriesRatingViewModel(
        update, observe,
        OverallFeedbackModule.provideSubmitOverallFeedbackUseCase(
            dispatchers, overallRemote, overallLocal, overallMapper, inboxItems,
        ),
        OverallFeedbackModule.provideCategoriesItemMapper(),
        overallAnalytics,
    )

    /**
     * Has only the shared observe use case, so its state depends on a draft already placed in
     * overallLocal by landing or categories.
     */
    fun success() = SuccessfulOverallFeedbackViewModel(observe, overallAnalytics)

    /**
     * Options are read only from the local promote-options repo. An item's options therefore have
     * to be stored in the database beforehand, for example by loading its NPS, or LoadData finds
     * none.
     */
    fun forcePromotion() = ForcePromotionViewModel(
        PromotionModule.provideGetInboxItemPromoteOptionsUseCase(
            dispatchers, PromotionModule.providesPromoteOptionsLocalRepo(database), promoteOptionMapper,
        ),
        PromotionModule.providePromoteOptionSelector(),
        SocialNetworkResourcesProvider(),
        account.logger,
    )
}
