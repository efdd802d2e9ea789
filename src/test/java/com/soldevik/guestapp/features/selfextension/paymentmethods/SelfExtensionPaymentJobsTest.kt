/*
 * Drives the self-extension screens' view models directly under Robolectric, wired by hand from
 * the DI modules' provider functions and from SelfExtensionGraph over the backend that BackendRule
 * holds. Data flows from one screen to the next through UI events: priceBreakdown computes a
 * price, and its events carry the utilities, term plan, payment options and timeline into the
 * tooltip, timeline and payment methods view models. paymentMethods in turn feeds bankTransfer.
 * Items are rendered through the real adapters and checked as visible text, and effects are
 * checked in the backend's extensions.json. Main is replaced by an unconfined test dispatcher, so
 * a hold's expiry is reached by advancing that dispatcher's scheduler rather than by waiting.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods

import com.soldevik.guestapp.features.selfextension.databinding.FragmentSelfExtensionLearnMoreAboutPlaidTooltipBinding
import com.soldevik.guestapp.features.selfextension.databinding.FragmentSelfExtensionTaxFeeInsuranceTooltipBinding
import com.soldevik.guestapp.features.selfextension.databinding.FragmentSelfExtensionUtilitiesTooltipBinding
import com.soldevik.guestapp.features.selfextension.databinding.FragmentPaymentPlanTooltipBinding
import com.soldevik.guestapp.features.selfextension.databinding.FragmentPaymentTimelineDetailBinding
import com.soldevik.guestapp.features.selfextension.databinding.FragmentPaymentsMethodsBinding
import android.view.LayoutInflater
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.adapter.PaymentPlanTooltipAdapter
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.FeeTaxInsuranceTooltipAdapter
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.PaymentTimelineAdapter
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.PaymentMethodsAdapter
import com.soldevik.guestapp.core.adapter.ViewBindingViewHolder
import com.soldevik.guestapp.core.adapter.ViewBindingAdapterItem
import com.soldevik.guestapp.core.adapter.ViewBindingAdapter
import com.soldevik.cct.CustomClickURLSpan
import android.widget.TextView
import android.widget.FrameLayout
import android.view.ViewGroup
import android.view.View
import android.view.ContextThemeWrapper
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.enums.selfextension.Installments
import com.soldevik.enums.selfextension.UtilitiesBreakdownPaidBy
import com.soldevik.guestapp.di.selfextension.SelfExtensionPriceBreakdownModule
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.viewmodel.PriceBreakdownIntent
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.viewmodel.PriceBreakdownUIEvent
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.viewmodel.PriceBreakdownViewModel
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TooltipType
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Total
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TotalBreakdown
import com.soldevik.guestapp.features.selfextension.paymenttimeline.arch.viewmodel.PaymentTimelineDetailIntent
import com.soldevik.guestapp.features.selfextension.paymenttimeline.arch.viewmodel.PaymentTimelineDetailViewModel
import com.soldevik.guestapp.features.selfextension.paymenttimeline.models.PaymentTimelineItemMapper
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.arch.viewmodel.FeeTaxInsuranceTooltipIntent
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.arch.viewmodel.FeeTaxInsuranceTooltipViewModel
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.models.FeeTaxInsuranceTooltipItemMapper
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.arch.viewmodel.PaymentPlanTooltipIntent
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.arch.viewmodel.PaymentPlanTooltipUIEvent
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.arch.viewmodel.PaymentPlanTooltipViewModel
import com.soldevik.guestapp.features.selfextension.tooltips.utilities.arch.viewmodel.UtilitiesTooltipIntent
import com.soldevik.guestapp.features.selfextension.tooltips.utilities.arch.viewmodel.UtilitiesTooltipViewModel
import com.soldevik.guestapp.di.decimalprovider.DecimalProviderModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.selfextension.SelfExtensionModule
import com.soldevik.aws.arch.S3UploadFileUseCase
import com.soldevik.clipboard.ClipboardImpl
import com.soldevik.filepicker.arch.FilePickerResult
import com.soldevik.filepicker.arch.ResultType
import com.soldevik.guestapp.di.aws.AWSModule
import com.soldevik.guestapp.di.clock.ClockModule
import com.soldevik.guestapp.di.compression.CompressionModule
import com.soldevik.guestapp.di.filesizeformatter.FilesizeFormatModule
import com.soldevik.guestapp.di.filesystem.FileSystemModule
import com.soldevik.guestapp.di.locale.LocaleModule
import com.soldevik.guestapp.di.paymentproviders.BankTransferModule
import com.soldevik.guestapp.di.reservations.ReservationsModule
import com.soldevik.guestapp.di.selfextension.SelfExtensionPaymentMethodsModule
import com.soldevik.guestapp.di.timeformatter.TimeFormatterModule
import com.soldevik.guestapp.di.urlcreator.UrlCreatorModule
import com.soldevik.guestapp.di.uuid.UUIDModule
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.SavedCardPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.StartBankTransferPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.ExecuteErrorAction
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.LoadData
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.NavigateToPriceBreakdown
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.PayWithStripe
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.SelfExtensionPaymentMethodsViewModel
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.StartCreateBookingFlow
import com.soldevik.guestapp.features.selfextension.paymentmethods.models.SelfExtensionMapper
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsIntent
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsScreenMode
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsUIEvent
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsViewModel
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.FooterButtonType
import com.soldevik.selfextension.paymentproviders.banktransfer.analytics.BankTransferAnalyticsTracker
import com.soldevik.city.Country
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.ui.items.BankTransferDetailsItem
import com.soldevik.payments.providers.stripe.ui.navigation.StripePaymentMethod
import com.soldevik.payments.providers.stripe.ui.navigation.StripePaymentNavArgs
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.soldevik.login.BackendRule
import com.soldevik.login.nextUiEvent
import com.soldevik.login.waitUntil
import com.soldevik.selfextension.SelfExtensionGraph
import com.soldevik.textresource.asString
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

/**
 * JUnit builds a new instance for each test, so the lazy graph, the formatter and the uploads list
 * start fresh every time.
 */
@RunWith(RobolectricTestRunner::class)
class SelfExtensionPaymentJobsTest {

    /**
     * The backend behind every request in this class; its data directory is where extensions.json
     * is read back.
     */
    @get:Rule val rule = BackendRule()

    /**
     * Built on first use, which happens after init has already installed the test Main dispatcher.
     */
    private val graph by lazy { SelfExtensionGraph(rule) }
    /**
     * Formats the percentage labels, such as "+3% surcharge" and "+2.9% fee", for the payment plan
     * and payment method mappers, through the app's locale-based decimal provider.
     */
    private val percentageFormatter by lazy {
        SelfExtensionModule.providePercentageFormatter(
            DecimalProviderModule.provideDecimalProvider(LocaleProviderModule.provideLocaleProvider(graph.app))
        )
    }

    /**
     * Kept as a field so the hold tests can reach its scheduler; delayed work queued on Main only
     * runs when that scheduler's virtual time is advanced.
     */
    private val main = UnconfinedTestDispatcher()

    /**
     * Must run before any view model is built, because view models launch their work on
     * Dispatchers.Main.
     */
    init {
        Dispatchers.setMain(main)
    }

    /**
     * Undoes setMain so the next test class starts from the real Main dispatcher.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Maps a decimal amount in USD through the same price mapper the screens use, so it compares
     * equal to a state's amount; "9595.00" gives the $9,595.00 price.
     */
    private fun price(amount: String) = graph.priceMapper.map(BigDecimal(amount), "USD")

    /** The price breakdown for a stay until the end of January 2028, as the main screen shows it. */
    private fun priceBreakdown(): PriceBreakdownViewModel = graph.priceBreakdownViewModel().apply {
        // Every test starts from this move-out date; the amounts asserted further down all follow
        // from it.
        processIntent(PriceBreakdownIntent.CalculatePrice(LocalDate.of(2028, 1, 31)))
        // The proceed button is taken as the sign that the price calculation has finished.
        waitUntil { currentState.isProceedButtonShown }
    }

    /**
     * Material views throw when inflated under a theme that isn't a MaterialComponents theme, so
     * every holder and binding here is inflated through this wrapper.
     */
    private val themed by lazy { ContextThemeWrapper(graph.app, com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar) }

    /** Each item drawn as its list shows it: a holder made for its view type, then bound; the rows' texts. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewBindingAdapterItem> ViewBindingAdapter<T, *>.render(items: List<T>): List<String> = items.map { item ->
        val holder = onCreateViewHolder(FrameLayout(themed), item.itemViewType) as ViewBindingViewHolder<T, *>
        // Binding fills the holder's views, so the texts read on the next line are the bound
        // item's values, not the layout defaults.
        holder.bind(item)
        // Texts are joined with single spaces, so an empty TextView shows up as a double space, as
        // in "$9,595.00  Pay upfront".
        texts(holder.itemView).joinToString(" ")
    }

    /**
     * Walks the view tree depth first, in child order, so texts come out in layout order.
     */
    private fun texts(view: View): List<String> = when {
        // A hidden view contributes nothing, and neither do its children, so rows the adapter
        // hides don't appear in the expected strings.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Only TextViews yield text, so an image or icon adds nothing to the row.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads the backend's whole extensions file, so each assertion on it is a substring match on
     * its JSON.
     */
    private fun extensions() = Files.readString(rule.backend.dataDir().resolve("extensions.json"))

    /**
     * Returns the UI event that nextUiEvent yields for the intent, which the tests cast to the
     * event type each intent leads to.
     */
    private fun PriceBreakdownViewModel.open(intent: PriceBreakdownIntent) = nextUiEvent(this) { processIntent(intent) }

    @Test
    fun theTooltipsExplainUtilitiesFeesAndPaymentPlans() {
        // The utilities, fee and plan tooltips each take their data from an event of this one
        // price breakdown.
        val breakdown = priceBreakdown()
        val utilities = (breakdown.open(PriceBreakdownIntent.TooltipSelected(TooltipType.UTILITIES)) as PriceBreakdownUIEvent.OpenUtilitiesTooltip).utilities
        val utilitiesTooltip = UtilitiesTooltipViewModel()
        // paidBy is set to BG on every utility before loading, and with that the tooltip body
        // reads as asserted on the next line.
        utilitiesTooltip.processIntent(UtilitiesTooltipIntent.LoadData(utilities.copy(breakdown = utilities.breakdown.map { it.copy(paidBy = UtilitiesBreakdownPaidBy.BG) })))
        assertEquals("The price includes the cost of electricity & water", utilitiesTooltip.currentState.body.asString(graph.app))

        // The cast fails if selecting this tooltip type leads to any other event.
        val termPlan = (breakdown.open(PriceBreakdownIntent.TooltipSelected(TooltipType.FEE_TAXES_INSURANCE)) as PriceBreakdownUIEvent.OpenFeeTaxInsuranceTooltip).termPlan
        val feeTooltip = FeeTaxInsuranceTooltipViewModel(FeeTaxInsuranceTooltipItemMapper(graph.priceMapper))
        // The term plan's non-recurring amounts are replaced by one USD total of 450.00 with a
        // single "utilities" entry, so the tooltip has exactly one line to list.
        feeTooltip.processIntent(FeeTaxInsuranceTooltipIntent.LoadData(termPlan.copy(termTotals = termPlan.termTotals.copy(
            totalNonRecurringAmounts = mapOf("USD" to Total(BigDecimal("450.00"), listOf(TotalBreakdown("utilities")))),
        ))))
        // Four rows come out: a heading, the line, an empty row and the total, all of the same
        // 450.00.
        assertEquals(listOf("Utilities", "Utilities $450.00", "", "Total $450.00"), FeeTaxInsuranceTooltipAdapter().render(feeTooltip.currentState.items))

        // ChangePaymentPlan, not TooltipSelected, is what opens the plan tooltip.
        val options = (breakdown.open(PriceBreakdownIntent.ChangePaymentPlan) as PriceBreakdownUIEvent.OpenPaymentPlanTooltip).paymentPlanOptions
        val planTooltip = PaymentPlanTooltipViewModel(
            SelfExtensionPriceBreakdownModule.providesPaymentPlanTooltipItemMapper(graph.priceMapper, percentageFormatter), graph.analytics,
        )
        // The options come straight from the price breakdown's event, so the amounts on the next
        // line are that breakdown's own figures.
        planTooltip.processIntent(PaymentPlanTooltipIntent.LoadData(options))
        // Monthly payments come to $283.50 more than paying upfront: $9,878.50 against $9,595.00.
        assertEquals(
            listOf("$9,595.00  Pay upfront", "$9,878.50  +3% surcharge Monthly payments"),
            PaymentPlanTooltipAdapter {}.render(planTooltip.currentState.items),
        )
        // Picking an installment in the tooltip only asks for a recalculation; it doesn't change
        // the breakdown itself.
        assertEquals(
            PaymentPlanTooltipUIEvent.RecalculatePriceBreakDown(Installments.MONTHLY),
            nextUiEvent(planTooltip) { planTooltip.processIntent(PaymentPlanTooltipIntent.SelectInstallment(Installments.MONTHLY)) },
        )
    }

    @Test
    fun thePaymentTimelineShowsWhatIsDueNowAndWhatComesNext() {
        val breakdown = priceBreakdown()
        // Switching to monthly payments must come before opening the details, otherwise the
        // timeline is for the upfront plan.
        breakdown.processIntent(PriceBreakdownIntent.SelectInstallment(Installments.MONTHLY))
        // The detail event carries all four inputs that the timeline view model needs.
        val detail = breakdown.open(PriceBreakdownIntent.OpenPaymentPlanDetails) as PriceBreakdownUIEvent.OpenPaymentPlanDetail
        val viewModel = PaymentTimelineDetailViewModel(
            PaymentTimelineItemMapper(SelfExtensionPriceBreakdownModule.providesPaymentTimelineEventMapper(graph.priceMapper, graph.dateFormatter))
        )
        // The timeline view model is given what the event holds and nothing else.
        viewModel.processIntent(PaymentTimelineDetailIntent.LoadData(detail.installments, detail.paymentTimeline, detail.termPlan, detail.deposit))
        // The monthly total of $9,878.50 is split into three payments: $3,292.83 + $3,292.83 +
        // $3,292.84 = $9,878.50, with the leftover cent on the last one. One payment is due now
        // and the others are due Nov 30 and Dec 31, 2027.
        assertEquals(
            listOf(
                "First payment", "$3,292.83 Due now", "$3,292.83 Rent", "Next payments", "$3,292.83 Due Nov 30, 2027",
                "$3,292.83 Rent", "$3,292.84 Due Dec 31, 2027", "$3,292.84 Rent",
            ),
            PaymentTimelineAdapter().render(viewModel.currentState.items),
        )
    }

    /** The payment methods screen for the upfront plan, as Proceed to payment opens it. */
    private fun paymentMethods(): Pair<SelfExtensionPaymentMethodsViewModel, PriceBreakdownUIEvent.OpenPaymentMethods> {
        // ProceedToPaymentClicked yields the plan data that both LoadData calls and the bank
        // transfer screen reuse.
        val plan = priceBreakdown().open(PriceBreakdownIntent.ProceedToPaymentClicked) as PriceBreakdownUIEvent.OpenPaymentMethods
        val payments = graph.payments
        val account = graph.account
        // The URL creator is built from the city, locale and base creators, and the item mapper
        // takes it.
        val urls = UrlCreatorModule.provideCityBasedUrlCreator(
            account.settings,
            UrlCreatorModule.provideLocaleBasedUrlCreator(LocaleProviderModule.provideLocaleProvider(graph.app), UrlCreatorModule.provideUrlCreator()),
        )
        // Arguments are positional and must follow the constructor's parameter order.
        val viewModel = SelfExtensionPaymentMethodsViewModel(
            account.logger, payments.navigationCache, payments.communicator, graph.paymentStrategy,
            ReservationsModule.provideGetPhoneUseCase(graph.dispatchers, account.getReservation, account.cache),
            payments.getMethods, payments.getConfiguration, account.getReservation, payments.deleteMethod,
            SelfExtensionPaymentMethodsModule.providePaymentMethodItemMapper(graph.priceMapper, percentageFormatter, urls),
        )
        // Loading fetches the saved methods and configuration asynchronously, so the items aren't
        // ready when this returns.
        viewModel.processIntent(LoadData(plan.termPlansPaymentMethodsInfo, plan.paymentMethodTotals, plan.endDate))
        // The bank transfer option is taken as the sign that the whole list has been mapped.
        waitUntil { viewModel.currentState.items.any { it is StartBankTransferPaymentMethodItem } }
        return viewModel to plan
    }

    @Test
    fun aSavedCardIsChosenAndTheExtensionIsBookedBeforeStripeTakesThePayment() {
        val (viewModel, _) = paymentMethods()
        // single() throws unless exactly one saved card is listed.
        val card = viewModel.currentState.items.filterIsInstance<SavedCardPaymentMethodItem>().single()
        // All the click callbacks do nothing; only the rendered text is checked.
        val rows = PaymentMethodsAdapter({}, {}, {}, {}, object : CustomClickURLSpan.OnUrlClickListener {
            override fun onUrlClick(view: View?, url: String?) = Unit
        }, {}).render(viewModel.currentState.items)
        // Card rows are $9,873.26, which is $9,595.00 plus 2.9% ($278.255, rounded up to the
        // cent). Bank transfer stays at the plain $9,595.00, and the instant bank transfer is
        // $9,671.76.
        assertEquals(
            listOf(
                "By paying, you agree to the guest agreement and the payment policy, and you pay the amount shown.",
                "Saved payment methods", "Remove Card ending in 4242 Pay $9,873.26 +2.9% fee  ", "Other options",
                "Instant bank transfer  $9,671.76 Recommended · US banks only Learn more about Plaid",
                "Use a different card  $9,873.26 +2.9% fee  ", "Bank transfer  $9,595.00 Transfer the amount and upload the receipt ",
            ),
            rows,
        )
        // Starting the booking flow with the saved card's ids is what creates the extension
        // booking on the backend.
        val event = nextUiEvent(viewModel) {
            viewModel.processIntent(StartCreateBookingFlow(card.creditCard.cardId, card.creditCard.id, PaymentMethodType.CREDIT_CARD, PaymentProvider.STRIPE))
        }
        // The event carries only the country; the payment details go through the navigation cache
        // read next.
        assertEquals(PayWithStripe(Country.USA), event)
        // The Stripe screen's arguments are read back from the cache under this key; the cast on
        // the next line fails unless they describe paying with a saved card.
        val stripe = runBlocking { graph.payments.navigationCache.get("stripe_payment_nav_key", StripePaymentNavArgs::class) }
        val secret = (stripe!!.paymentMethod as StripePaymentMethod.PayWithSavedCard).clientSecret
        // The booking request id is the part of the client secret between "pi_" and
        // "_secret_standin"; matchEntire returns null, and !! throws, if the secret has any other
        // shape.
        val booking = Regex("pi_(.*)_secret_standin").matchEntire(secret)!!.groupValues[1]
        // A pending booking with that id already exists once the event is out, before anything is
        // paid.
        assertTrue(extensions().contains("\"bookingRequestId\":\"$booking\",\"reservationId\":\"res-1001\",\"status\":\"pending\""))
    }

    /**
     * Filled by the upload object in bankTransfer; each upload test expects exactly one entry.
     */
    private val uploads = mutableListOf<S3UploadFileUseCase.Params>()

    /** The bank transfer details screen, opened from the payment methods' bank transfer option, with the home held. */
    private fun bankTransfer(): BankTransferDetailsViewModel {
        // The bank transfer screen starts from the same upfront plan and the same loaded payment
        // methods.
        val (methods, plan) = paymentMethods()
        // The bank accounts shown are the ones the payment methods screen received for its bank
        // transfer option.
        val accounts = methods.currentState.items.filterIsInstance<StartBankTransferPaymentMethodItem>().single().bankTransferAccounts
        val account = graph.account
        val retrofit = account.authenticatedRetrofit
        val dispatchers = graph.dispatchers
        val locale = LocaleProviderModule.provideLocaleProvider(graph.app)
        val zonedNow = ClockModule.provideCurrentZonedDateTimeProvider()
        val fileSystem = FileSystemModule.provideFileSystem(
            graph.app, FilesizeFormatModule.provideFilesizeFormatter(graph.app), zonedNow, graph.dateFormatter, account.settings,
        )
        // The fetch below and the S3 configuration use case inside the completion step are given
        // this same local repo and mapper.
        val awsLocalRepo = AWSModule.providesAWSConfigurationLocalRepo(account.encryptedCache)
        val awsMapper = AWSModule.provideAwsConfigurationMapper()
        // The receipt goes to S3, which has no stand-in here: the upload is recorded, after the service credentials
        // that the S3 client would fetch first.
        runBlocking {
            AWSModule.provideFetchAWSConfigurationUseCase(dispatchers, AWSModule.providesAWSConfigurationRemoteRepo(retrofit), awsLocalRepo, awsMapper)(Unit)
        }
        // Both invoke and run only append the params to uploads, so a test can read the unique
        // filename the view model generated.
        val upload = object : S3UploadFileUseCase {
            override suspend fun invoke(params: S3UploadFileUseCase.Params) = run(params)
            override suspend fun run(params: S3UploadFileUseCase.Params) { uploads += params }
        }
        val extensions = SelfExtensionPaymentMethodsModule.providesSelfExtensionRepo(retrofit)
        // Arguments are positional and must follow the constructor's parameter order.
        val viewModel = BankTransferDetailsViewModel(
            graph.priceMapper, BankTransferModule.provideBankTransferDetailsItemMapper(),
            ClipboardImpl(graph.app.getSystemService(android.content.ClipboardManager::class.java)!!, graph.app), fileSystem,
            SelfExtensionPaymentMethodsModule.providesCreateSelfExtensionUseCase(
                dispatchers, account.getReservation, extensions, SelfExtensionPaymentMethodsModule.providesSelfExtensionHttpErrorMapper(), SelfExtensionMapper(),
            ),
            graph.payments.getConfiguration, upload, zonedNow,
            TimeFormatterModule.provideTimeFormatter(locale, LocaleModule.provideGetUserDateTimePattern(graph.app, locale)),
            graph.cancel, UUIDModule.providesUUIDProvider(),
            BankTransferModule.provideCompleteBankTransferUseCase(
                dispatchers, account.getReservation, BankTransferModule.providesBankTransferRemoteRepo(retrofit),
                BankTransferModule.provideCompleteBankTransferHttpErrorMapper(),
                AWSModule.provideGetS3ConfigurationUseCase(dispatchers, awsLocalRepo, awsMapper),
                SelfExtensionPaymentMethodsModule.providesUpdateReservationEndUseCase(dispatchers, account.getReservation, account.reservationsLocalRepo),
            ),
            account.cache, ClockModule.provideCountDownTimer(), graph.getExtensibility, graph.extendHold,
            BankTransferAnalyticsTracker(account.analyticsTracker),
            CompressionModule.provideCompressionManager(
                dispatchers, fileSystem,
                CompressionModule.provideCompressPhotoUseCase(dispatchers, fileSystem, CompressionModule.providePhotoCompressor(), CompressionModule.provideFrameDimensionsCalculator()),
                CompressionModule.provideCompressVideoUseCase(fileSystem, CompressionModule.provideFrameDimensionsCalculator()),
            ),
        )
        // Loading is what holds the home, and the hold's countdown starts from here.
        viewModel.processIntent(BankTransferDetailsIntent.LoadData(plan.paymentMethodTotals, plan.endDate, plan.termPlansPaymentMethodsInfo, accounts))
        // Waits for Content mode, which the screen reaches only after loading succeeds.
        waitUntil { viewModel.currentState.mode == BankTransferDetailsScreenMode.Content }
        return viewModel
    }

    /**
     * Takes the first value the persisted event flow emits and reads it through
     * contentIfNotHandled.
     */
    private fun BankTransferDetailsViewModel.lastEvent() = runBlocking { persistedUiEvents.first().contentIfNotHandled }

    @Test
    fun aBankTransferHoldsTheHomeAndCompletesWithTheUploadedReceipt() {
        val viewModel = bankTransfer()
        // The transfer code is expected to be the last bank detail; the cast fails if that item
        // has another type.
        val transferCode = viewModel.currentState.bankDetails.last() as BankTransferDetailsItem.GenericBankTransferDetailsItem
        assertEquals(price("9595.00"), viewModel.currentState.amount)
        assertTrue(transferCode.isEmphasized && transferCode.subtitle.startsWith("BT-booking-"))

        // Ten zero bytes are enough, because the upload only records its params and never reads
        // the file.
        val receipt = File(graph.app.filesDir, "receipt.jpg").apply { writeBytes(ByteArray(10)) }
        // Attaching the picked file is what turns the footer button into SUBMIT, which is awaited
        // next.
        viewModel.processIntent(BankTransferDetailsIntent.AttachFile(FilePickerResult(listOf(ResultType.PickedFile(receipt)))))
        waitUntil { viewModel.currentState.footerButtonType == FooterButtonType.SUBMIT }
        // Submitting uploads the receipt and completes the transfer, and the screen goes back to
        // Content when done.
        viewModel.processIntent(BankTransferDetailsIntent.ClickFooterButton(FooterButtonType.SUBMIT))
        waitUntil { viewModel.currentState.mode == BankTransferDetailsScreenMode.Content }

        // Success is reported only as a persisted event, not in the state.
        assertEquals(BankTransferDetailsUIEvent.BankTransferSucceed, viewModel.lastEvent())
        // single() also shows that the receipt was uploaded exactly once.
        val key = uploads.single().uniqueFilename
        assertTrue(extensions().contains("\"status\":\"completed\""))
        // The backend stores the receipt under the user's uploads path with the generated name,
        // and keeps the picked file's own name as filename.
        assertTrue(extensions().contains("\"proofOfPayment\":{\"key\":\"uploads/user-3001/$key\",\"filename\":\"receipt.jpg\"}"))
    }

    @Test
    fun whenTheHoldRunsOutTheGuestChecksAvailabilityAndTheHoldIsExtended() {
        val viewModel = bankTransfer()
        // Captures the hold's expiresAt value as a string.
        val expiresAt = Regex("\"expiresAt\":\"([^\"]*)\"")
        val before = expiresAt.find(extensions())!!.groupValues[1]
        // Runs every pending delay on Main in virtual time, which here lets the hold's countdown
        // run out.
        main.scheduler.advanceUntilIdle()
        // The cast fails unless the screen is in Error mode; message and action are string
        // resources.
        val error = (viewModel.currentState.mode as BankTransferDetailsScreenMode.Error).paymentErrorResources
        assertEquals("The hold on the apartment has expired." to "Check availability", graph.app.getString(error.message) to graph.app.getString(error.action!!))

        // The error's action is Check availability, which asks the backend to extend the hold.
        viewModel.processIntent(BankTransferDetailsIntent.ExecuteErrorAction)
        waitUntil { viewModel.currentState.mode == BankTransferDetailsScreenMode.Content }
        assertEquals(BankTransferDetailsUIEvent.ExtendExpirationSucceed, viewModel.lastEvent())
        // The times are compared as strings, which orders them correctly only while both values
        // share one fixed-width format.
        assertTrue(expiresAt.find(extensions())!!.groupValues[1] > before)
    }

    @Test
    fun anExtendedHoldRunsOutAgainWithTheExpiredError() {
        val viewModel = bankTransfer()
        // The first expiry, followed by the extension, exactly as in the previous test.
        main.scheduler.advanceUntilIdle()
        viewModel.processIntent(BankTransferDetailsIntent.ExecuteErrorAction)
        waitUntil { viewModel.currentState.mode == BankTransferDetailsScreenMode.Content }

        // The extended hold has its own countdown, which advancing the scheduler again runs out.
        main.scheduler.advanceUntilIdle()
        // Error mode is all this checks; it doesn't check which error.
        assertTrue(viewModel.currentState.mode is BankTransferDetailsScreenMode.Error)
    }

    @Test
    fun aStalePriceIsRefusedAndTheGuestIsSentBackToThePriceBreakdown() {
        val (viewModel, plan) = paymentMethods()
        // Reloads with every totalAmount set to 1, so the booking request carries a price the
        // backend refuses.
        viewModel.processIntent(LoadData(plan.termPlansPaymentMethodsInfo, plan.paymentMethodTotals.map { it.copy(totalAmount = BigDecimal.ONE) }, plan.endDate))
        // The card ids are given as literals, and the stale totals on their own are expected to
        // cause the refusal.
        viewModel.processIntent(StartCreateBookingFlow("card-1", "pm-1", PaymentMethodType.CREDIT_CARD, PaymentProvider.STRIPE))
        // The error is set in state; no event marks it.
        waitUntil { viewModel.currentState.paymentErrorResources != null }
        assertEquals("Price update", graph.app.getString(viewModel.currentState.paymentErrorResources!!.title))
        // For this error, the error action leads back to the price breakdown.
        assertEquals(NavigateToPriceBreakdown, nextUiEvent(viewModel) { viewModel.processIntent(ExecuteErrorAction) })
    }

    @Test
    fun theScreensLayoutsInflateThroughTheirBindings() {
        // Inflating through the Material-themed wrapper, so theme-dependent views can be created.
        val inflater = LayoutInflater.from(themed)
        // Each inflate throws if its layout can't be built, which is all this test checks.
        FragmentPaymentsMethodsBinding.inflate(inflater)
        FragmentPaymentTimelineDetailBinding.inflate(inflater)
        FragmentPaymentPlanTooltipBinding.inflate(inflater)
        FragmentSelfExtensionUtilitiesTooltipBinding.inflate(inflater)
        FragmentSelfExtensionTaxFeeInsuranceTooltipBinding.inflate(inflater)
        FragmentSelfExtensionLearnMoreAboutPlaidTooltipBinding.inflate(inflater)
    }
}
