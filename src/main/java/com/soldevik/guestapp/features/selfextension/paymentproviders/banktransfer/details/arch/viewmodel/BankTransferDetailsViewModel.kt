/*
 * Runs the bank-transfer payment screen of a self-extension. On load it creates the booking
 * through CreateSelfExtensionUseCase, works out and caches when the hold ends, starts a countdown
 * and shows the amount with the details of a preselected bank account. The guest then attaches a
 * receipt, which is uploaded to S3 and submitted through CompleteBankTransferUseCase. Every
 * failure stores a BankTransferPaymentError in paymentError and switches the screen to Error mode;
 * the ExecuteErrorAction intent later reads that field to retry, extend the hold or offer a phone
 * call. The handlers share mutable fields (bookingRequestId, bankTransferCode, the account list),
 * and bookingRequestId has to be set by the load flow before submit, cancel or extend can work.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.aws.arch.S3UploadFileUseCase
import com.soldevik.clipboard.Clipboard
import com.soldevik.compression.CompressionManager
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.extensibility.arch.GetExtensibilityUseCase
import com.soldevik.filepicker.arch.FilePickerDisplayOption
import com.soldevik.filepicker.arch.FilePickerResult
import com.soldevik.filepicker.arch.ResultType
import com.soldevik.filesystem.FileSystem
import com.soldevik.guestapp.core.clock.countdown.CountDownTimer
import com.soldevik.guestapp.core.clock.countdown.CountDownTimerState
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.clock.ext.toEpochMilli
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.guestapp.core.uuid.UUIDProvider
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.booking.arch.CancelSelfExtensionUseCase
import com.soldevik.guestapp.features.selfextension.booking.arch.ExtendSelfExtensionExpirationUseCase
import com.soldevik.guestapp.features.selfextension.error.models.ExtendSelfExtensionExpirationError
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentMethodTotal
import com.soldevik.guestapp.features.selfextension.payment.SelfExtensionPaymentDetails
import com.soldevik.guestapp.features.selfextension.paymentmethods.TermPlansPaymentMethodsInfo
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.CreateSelfExtensionUseCase
import com.soldevik.guestapp.features.selfextension.paymentmethods.models.SelfExtensionPaymentErrorDecorator
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.CompleteBankTransferUseCase
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.ui.items.BankTransferDetailsItem
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.ui.items.BankTransferDetailsItemMapper
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.models.SelfExtensionBankTransferError
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.models.SelfExtensionBankTransferErrorMapper
import com.soldevik.logger.GALegacyLogger
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.models.BankTransferPaymentError
import com.soldevik.payments.models.PaymentError
import com.soldevik.payments.models.PaymentErrorResources
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase
import com.soldevik.priceformatter.DetailedFormattedPrice
import com.soldevik.priceformatter.DetailedFormattedPriceMapper
import com.soldevik.selfextension.paymentproviders.banktransfer.analytics.BankTransferAnalyticsTracker
import com.soldevik.selfextension.paymentproviders.banktransfer.analytics.BankTransferAttachmentErrorType
import com.soldevik.selfextension.paymentproviders.banktransfer.analytics.BankTransferEventTitle
import com.soldevik.selfextension.paymentproviders.banktransfer.analytics.BankTransferPageViewTitle
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.OnceOffState
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

/**
 * Every intent arrives through handleIntent. Screen state changes go through emitState or
 * emitStateSafe from BaseViewModel, while one-shot actions (file picker, share, call, exit,
 * success) are sent as persisted UI events.
 */
class BankTransferDetailsViewModel @Inject constructor(
    private val detailedFormattedPriceMapper: DetailedFormattedPriceMapper,
    private val bankTransferDetailsItemMapper: BankTransferDetailsItemMapper,
    private val clipboard: Clipboard,
    private val fileSystem: FileSystem,
    private val createSelfExtensionUseCase: CreateSelfExtensionUseCase,
    private val getPaymentProviderConfigurationUseCase: GetPaymentProviderConfigurationUseCase,
    private val s3UploadFileUseCase: S3UploadFileUseCase,
    private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
    private val timeFormatter: TimeFormatter,
    private val cancelSelfExtensionUseCase: CancelSelfExtensionUseCase,
    private val uuidProvider: UUIDProvider,
    private val completeBankTransferUseCase: CompleteBankTransferUseCase,
    private val cache: Cache,
    private val countDownTimer: CountDownTimer,
    private val getExtensibilityUseCase: GetExtensibilityUseCase,
    private val extendSelfExtensionExpirationUseCase: ExtendSelfExtensionExpirationUseCase,
    private val bankTransferAnalyticsTracker: BankTransferAnalyticsTracker,
    private val compressionManager: CompressionManager,
) : BaseViewModel<
        BankTransferDetailsState,
        BankTransferDetailsIntent,
        BankTransferDetailsUIEvent
        >() {

    // Stays null until createSelfExtensionUseCase succeeds. It is the guard that stops a repeated
    // LoadData from creating a second booking, and the submit, cancel and extend paths read it.
    private var bookingRequestId: String? = null
    // Stored from LoadData so a HOLD_APARTMENT_ERROR retry can run
    // startBookingWithBankTransferFlow again without a new intent.
    private var endDate: LocalDate? = null
    // The error currently shown in Error mode. handleExecuteErrorAction consumes it, so it decides
    // what the error button does.
    private var paymentError: BankTransferPaymentError? = null
    private var termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo? = null

    // Must contain a BANK_TRANSFER entry, or buildCreateSelfExtensionUseCaseParams throws and the
    // load ends in the hold error.
    private var paymentMethodTotals = listOf<PaymentMethodTotal>()
    // Indexes into this list are shared with availableBanks and the bank picker, because
    // mapAvailableBanks keeps the same order.
    private var bankTransferAccounts = listOf<PaymentMethod.BankTransferAccount>()
    // Empty until the booking response supplies a code. It is passed into every mapping of bank
    // details, both on load and when the bank changes.
    private var bankTransferCode = ""

    companion object {
        /**
         * 5 * 1024 * 1024 = 5,242,880. This value is handed to the file picker as its size limit,
         * and picks over it come back as FileExceedsMaxSize.
         */
        private const val maxFileSize = 5 * 1024 * 1024
        /**
         * The picker offers these sources in this order: gallery, camera, then any file.
         */
        private val filePickerOptions = listOf(
            FilePickerDisplayOption.IMAGE_GALLERY,
            FilePickerDisplayOption.TAKE_PHOTO,
            FilePickerDisplayOption.FILE,
        )
    }

    // Collects the timer's state for the life of viewModelScope so an expiry can switch the screen
    // to Error. An exception in the flow goes to onException and ends the collection.
    init {
        countDownTimer.state
            .onEach(::onCountDownStateChange)
            .catch { onException(it) }
            .launchIn(viewModelScope)
    }

    // The screen starts in Loading mode with empty placeholders that the load flow fills in. The
    // footer starts as UPLOAD_RECEIPT and only switches to SUBMIT after a successful upload.
    override fun initialState(): BankTransferDetailsState {
        return BankTransferDetailsState(
            amount = DetailedFormattedPrice("", ""),
            availableBanks = listOf(),
            moreBanksIndication = TextResource.fromText(""),
            bankDetails = listOf(),
            expirationTime = "",
            receiptState = null,
            isUploading = false,
            scrollToBottom = OnceOffState(false),
            footerButtonType = FooterButtonType.UPLOAD_RECEIPT,
            mode = BankTransferDetailsScreenMode.LoadingState(
                text = TextResource.fromStringId(R.string.self_extension_bank_transfer_loading_bank_details)
            ),
            showCancelDialog = false,
            showBankPicker = false,
        )
    }

    // Sends each intent to its handler. Any exception from a suspending handler that is not caught
    // inside it propagates to the caller of handleIntent.
    override suspend fun handleIntent(intent: BankTransferDetailsIntent) {
        when (intent) {
            is BankTransferDetailsIntent.LoadData -> handleLoadData(
                intent.paymentMethodTotals,
                intent.endDate,
                intent.termPlansPaymentMethodsInfo,
                intent.bankTransferAccounts,
            )

            is BankTransferDetailsIntent.CopyBankDetail -> handleCopyToClipboard(intent.item)

            is BankTransferDetailsIntent.ShareBankDetails -> handleShareBankDetails()

            is BankTransferDetailsIntent.ClickFooterButton -> handleFooterButton(intent.type)

            is BankTransferDetailsIntent.AttachFile -> handleAttachFile(intent.pickerResult)

            is BankTransferDetailsIntent.ClickRemoveFile -> handleClickRemoveFileIntent()

            is BankTransferDetailsIntent.SelectBankAccount -> handleSelectBankAccount(intent.index)

            is BankTransferDetailsIntent.ClickBack -> handleClickBack()

            is BankTransferDetailsIntent.ClickCancelPayment -> handleCancelPayment()

            is BankTransferDetailsIntent.ClickCloseDialog -> handleCloseDialog()

            is BankTransferDetailsIntent.ShowBankPicker -> handleShowBankPicker()

            is BankTransferDetailsIntent.DismissBankPickerRequest -> handleDismissBankPickerRequest()

            // ExecuteErrorAction is matched by equality rather than with is, so it is a singleton
            // intent.
            BankTransferDetailsIntent.ExecuteErrorAction -> handleExecuteErrorAction()
        }
    }

    private suspend fun handleLoadData(
        paymentMethodTotals: List<PaymentMethodTotal>,
        endDate: LocalDate?,
        termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo?,
        bankTransferAccounts: List<PaymentMethod.BankTransferAccount>,
    ) {
        // The page view is tracked on every LoadData, including repeats that return early below.
        bankTransferAnalyticsTracker.pageView(BankTransferPageViewTitle.DETAILS)

        // The booking is already created, so the loaded data is kept as it is.
        if (bookingRequestId != null) return

        // These inputs are kept in fields so the error-action retry can reuse them later.
        this.paymentMethodTotals = paymentMethodTotals
        this.endDate = endDate
        this.termPlansPaymentMethodsInfo = termPlansPaymentMethodsInfo
        this.bankTransferAccounts = bankTransferAccounts

        startBookingWithBankTransferFlow()
    }

    // Creates the booking, then in order: computes and caches the hold end, starts the countdown,
    // preselects a bank and renders the content. Any exception along the way, including the !!
    // checks and an empty account list, ends in a HOLD_APARTMENT_ERROR screen. A retry runs this
    // whole method again, createSelfExtensionUseCase included, without checking bookingRequestId.
    private suspend fun startBookingWithBankTransferFlow() {
        try {
            // A null endDate or termPlansPaymentMethodsInfo throws here and is handled as a hold
            // failure by the catch below.
            val endDate = endDate!!
            val termPlans = termPlansPaymentMethodsInfo!!
            val createSelfExtensionUseCaseParams = buildCreateSelfExtensionUseCaseParams(
                paymentMethodTotals = paymentMethodTotals,
                endDate = endDate,
                termPlansPaymentMethodsInfo = termPlans,
            )

            // getOrThrow turns a failed Result into an exception, which the catch below handles.
            val selfExtension = createSelfExtensionUseCase(createSelfExtensionUseCaseParams).getOrThrow()
            bookingRequestId = selfExtension.bookingRequestId
            // The booking response must carry bank transfer data; a null value throws here.
            bankTransferCode = selfExtension.bankTransfer!!.bankTransferCode

            val bookingRequestId = bookingRequestId!!
            // The end time is reused if one is already cached for this booking id. Otherwise it is
            // now plus the configured timeout.
            val endTime = computeExpirationDateTime(bookingRequestId)
            startCountDown(
                bookingRequestId = bookingRequestId,
                expirationDatetime = endTime,
            )

            val expirationTime = timeFormatter.formatTime(endTime.toLocalTime())
            // Chooses the first account whose currency matches the term plan's currency, or index
            // 0 if none matches.
            val preselectedBankIndex = getPreselectedBankIndex(
                termPlansPaymentMethodsInfo = termPlans,
                bankTransferAccounts = bankTransferAccounts,
            )
            val availableBanks = mapAvailableBanks(
                bankTransferAccounts = bankTransferAccounts,
                selectedBankAccountIndex = preselectedBankIndex,
            )
            // If bankTransferAccounts is empty, this index access throws and the load ends in the
            // hold error.
            val preselectedBankAccount = bankTransferAccounts[preselectedBankIndex]
            val bankDetails = bankTransferDetailsItemMapper
                .map(
                    bankTransferAccount = preselectedBankAccount,
                    bankTransferCode = bankTransferCode,
                    availableBanks = availableBanks,
                )
            // The amount shown is the first installment of the term plan, formatted in the plan's
            // currency.
            val formattedAmount = detailedFormattedPriceMapper
                .map(
                    amount = termPlans.firstInstallmentAmount,
                    currency = termPlans.currency,
                )

            emitStateSafe {
                it.copy(
                    amount = formattedAmount,
                    availableBanks = availableBanks,
                    moreBanksIndication = buildMoreBanksIndication(availableBanks),
                    bankDetails = bankDetails,
                    expirationTime = expirationTime,
                    mode = BankTransferDetailsScreenMode.Content,
                )
            }
        } catch (exception: Exception) {
            // Every exception here is treated as a failure to hold the apartment. Its error action
            // retries the whole flow.
            GALegacyLogger.e(exception)
            val error = BankTransferPaymentError.ServiceError(
                cause = SelfExtensionBankTransferError.HOLD_APARTMENT_ERROR.rawValue,
            )
            paymentError = error
            emitState(
                currentState.copy(
                    mode = BankTransferDetailsScreenMode.Error(error.toPaymentErrorResources()),
                )
            )
        }
    }

    // The footer type comes from state: it stays UPLOAD_RECEIPT until an upload succeeds and goes
    // back to it when the attachment is removed.
    private suspend fun handleFooterButton(type: FooterButtonType) {
        when (type) {
            FooterButtonType.UPLOAD_RECEIPT -> openFilePicker()

            FooterButtonType.SUBMIT -> completeBankTransfer()
        }
    }

    // The persisted event carries the size limit and the picker sources; the picked result comes
    // back as an AttachFile intent.
    private fun openFilePicker() {
        bankTransferAnalyticsTracker.trackEvent(BankTransferEventTitle.DETAILS_UPLOAD_RECEIPT_TAPPED)
        emitPersistedUIEvent(
            BankTransferDetailsUIEvent.OpenFilePicker(
                maxFileSize = maxFileSize,
                filePickerOptions = filePickerOptions,
            )
        )
    }

    // Submits the uploaded receipt. It returns without doing anything when there is no booking or
    // no ValidReceipt, for example after an upload failure has replaced the receipt with
    // UploadFailed. The tap is tracked even then. The Offline error action calls this method
    // again.
    private suspend fun completeBankTransfer() {
        bankTransferAnalyticsTracker.trackEvent(BankTransferEventTitle.DETAILS_SUBMIT_TAPPED)

        val bookingRequestId = bookingRequestId ?: return
        val receiptState = currentState.receiptState ?: return

        if (receiptState !is ReceiptState.ValidReceipt) return

        // The loading mode covers the screen while the completion call runs.
        emitStateSafe {
            it.copy(
                mode = BankTransferDetailsScreenMode.LoadingState(
                    TextResource.fromStringId(R.string.self_extension_bank_transfer_submitting_label)
                ),
            )
        }

        try {
            completeBankTransferUseCase(
                CompleteBankTransferUseCase.Params(
                    bookingRequestId = bookingRequestId,
                    originalFilename = receiptState.originalFilename,
                    uniqueFilename = receiptState.uniqueFilename,
                )
            ).getOrThrow()

            // The hold no longer applies once payment is submitted, so its cached end time is
            // dropped.
            cache.remove(Key.BankTransferEndTime(bookingRequestId))

            // Cancelling before the success event stops a later Finished state from overwriting
            // success with the expired error.
            countDownTimer.cancel()
            emitPersistedUIEvent(BankTransferDetailsUIEvent.BankTransferSucceed)
            emitStateSafe {
                it.copy(
                    mode = BankTransferDetailsScreenMode.Content,
                )
            }
        } catch (exception: Exception) {
            GALegacyLogger.e(exception)
            // An offline failure gets Offline, whose error action retries the submit; any other
            // failure gets Undefined, whose action offers a call.
            val error = if (exception is CompleteBankTransferUseCase.CompleteBankTransferOfflineException) {
                BankTransferPaymentError.Offline
            } else {
                BankTransferPaymentError.Undefined
            }
            paymentError = error

            emitState(
                currentState.copy(
                    mode = BankTransferDetailsScreenMode.Error(error.toPaymentErrorResources()),
                )
            )
        }
    }

    // Only the first picker result is used, so the list must hold at least one entry. Oversized
    // and invalid files become error receipt states without any upload.
    private suspend fun handleAttachFile(pickerResult: FilePickerResult) {
        val type = pickerResult.results.first()
        val receiptState = when (type) {
            is ResultType.PickedFile -> processAttachment(type.file)

            ResultType.FileExceedsMaxSize -> ReceiptState.ExceedsMaxSize

            ResultType.InvalidFileType -> ReceiptState.InvalidFileType
        }.also(::trackAttachmentError)

        // The one-off scroll brings the receipt area into view after each attach attempt.
        emitStateSafe {
            it.copy(
                receiptState = receiptState,
                scrollToBottom = OnceOffState(true),
            )
        }

        // Uploads only a picked file that produced a ValidReceipt. The check also narrows both
        // types for the call.
        if (type is ResultType.PickedFile && receiptState is ReceiptState.ValidReceipt) {
            uploadReceipt(
                file = type.file,
                validReceipt = receiptState
            )
        }
    }

    // Maps rejected attachments to analytics error types. Valid receipts and upload failures send
    // nothing.
    private fun trackAttachmentError(receiptState: ReceiptState) {
        when (receiptState) {
            ReceiptState.ExceedsMaxSize -> {
                bankTransferAnalyticsTracker.trackAttachmentError(BankTransferAttachmentErrorType.LARGE_FILE)
            }

            ReceiptState.InvalidFileType -> {
                bankTransferAnalyticsTracker.trackAttachmentError(BankTransferAttachmentErrorType.NOT_SUPPORTED)
            }

            ReceiptState.UploadFailed, is ReceiptState.ValidReceipt -> Unit
        }
    }

    // Looks up the file's size and thumbnail by name through fileSystem and builds a unique upload
    // name from a fresh UUID. For example, "receipt.jpg" with UUID abc gives "abc.jpg"; a file
    // with no extension gives "abc.".
    private fun processAttachment(file: File): ReceiptState {
        val sizeInMB = fileSystem.getSizeInMB(file.name)
        val thumbnailUri = fileSystem.getThumbnailUriAsString(file.name)
        val uniqueFilename = "${uuidProvider.getUuid()}.${file.extension}"
        return ReceiptState.ValidReceipt(
            originalFilename = file.name,
            uniqueFilename = uniqueFilename,
            size = sizeInMB,
            thumbnailUri = thumbnailUri,
        )
    }

    // Marks the screen as uploading, waits for compression of this file name to finish so the
    // upload reads the final file, then uploads under the unique name. Success enables SUBMIT. On
    // failure the receipt becomes UploadFailed and the footer type is not changed.
    private suspend fun uploadReceipt(file: File, validReceipt: ReceiptState.ValidReceipt) {
        emitStateSafe {
            it.copy(
                isUploading = true,
            )
        }
        try {
            compressionManager.waitToFinish(file.name)
            s3UploadFileUseCase(
                params = S3UploadFileUseCase.Params(
                    uniqueFilename = validReceipt.uniqueFilename,
                    path = file.path,
                )
            )

            emitStateSafe {
                it.copy(
                    isUploading = false,
                    footerButtonType = FooterButtonType.SUBMIT,
                )
            }
        } catch (exception: Exception) {
            GALegacyLogger.e(exception)
            emitStateSafe {
                it.copy(
                    receiptState = ReceiptState.UploadFailed,
                    isUploading = false,
                )
            }
        }
    }

    // Removing the attachment also puts the footer back to UPLOAD_RECEIPT, so a new receipt has to
    // be uploaded before submitting.
    private fun handleClickRemoveFileIntent() {
        bankTransferAnalyticsTracker.trackEvent(BankTransferEventTitle.DETAILS_DELETE_ATTACHMENT_TAPPED)
        emitStateSafe {
            it.copy(
                receiptState = null,
                footerButtonType = FooterButtonType.UPLOAD_RECEIPT,
            )
        }
    }

    // Back does not leave the screen; it asks for confirmation through the cancel dialog.
    private fun handleClickBack() {
        emitStateSafe {
            it.copy(
                showCancelDialog = true,
            )
        }
    }

    // Cancellation runs in its own coroutine with loggingExceptionHandler, so the exit event is
    // sent without waiting for the call to finish. Any exception from it, including a null
    // bookingRequestId, goes to that handler.
    private suspend fun handleCancelPayment() {
        viewModelScope.launch(loggingExceptionHandler) {
            cancelSelfExtensionUseCase(
                CancelSelfExtensionUseCase.Params(
                    bookingRequestId = bookingRequestId!!,
                )
            )
        }

        emitPersistedUIEvent(BankTransferDetailsUIEvent.ExitBankTransferFlow)
        bankTransferAnalyticsTracker.trackEvent(BankTransferEventTitle.DETAILS_CANCEL_CONFIRMED_TAPPED)
    }

    private fun handleCloseDialog() {
        emitStateSafe {
            it.copy(
                showCancelDialog = false,
            )
        }
    }

    // Copies the item's share text, not the text shown on screen, with its title as the label.
    private fun handleCopyToClipboard(item: BankTransferDetailsItem.GenericBankTransferDetailsItem) {
        clipboard.copy(item.title, item.subtitleToShare)
    }

    // Builds a newline-separated message: intro, blank line, due-amount label, the amount, then
    // for each details item a blank line followed by its title and value. Title items print the
    // bank label and the bank name.
    private fun handleShareBankDetails() {
        emitPersistedUIEvent(
            BankTransferDetailsUIEvent.BankDetailShared(
                TextResource.builder(separator = "\n")
                    .append(R.string.self_extension_bank_transfer_share_details_message)
                    .append("")
                    .append(R.string.self_extension_due_amount_label)
                    .append(currentState.amount.price)
                    .apply {
                        currentState.bankDetails.forEach {
                            append("")

                            when (it) {
                                is BankTransferDetailsItem.GenericBankTransferDetailsItem -> {
                                    append(it.title)
                                    append(it.subtitleToShare)
                                }

                                is BankTransferDetailsItem.TitleBankTransferDetailsItem -> {
                                    append(R.string.self_extension_bank_transfer_bank_label)
                                    append(it.title)
                                }
                            }
                        }
                    }
            )
        )
        bankTransferAnalyticsTracker.trackEvent(BankTransferEventTitle.DETAILS_SHARE_TAPPED)
    }

    // first throws NoSuchElementException when no BANK_TRANSFER total exists. Because this is
    // called inside the load's try, that ends in the hold error.
    private fun buildCreateSelfExtensionUseCaseParams(
        paymentMethodTotals: List<PaymentMethodTotal>,
        endDate: LocalDate,
        termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo,
    ): CreateSelfExtensionUseCase.Params {
        val paymentMethodTotal = paymentMethodTotals.first {
            it.paymentMethodType == PaymentMethodType.BANK_TRANSFER
        }
        return CreateSelfExtensionUseCase.Params(
            paymentDetails = SelfExtensionPaymentDetails(
                termPlansPaymentMethodsInfo,
                null,
                null,
                PaymentMethodType.BANK_TRANSFER,
                PaymentProvider.BANK,
                paymentMethodTotal,
                endDate,
            )
        )
    }

    // Returns the cached end for this booking if there is one. Otherwise it is the current time
    // plus holdApartmentTimeout minutes; for example 14:00 with a timeout of 30 gives 14:30.
    private suspend fun computeExpirationDateTime(bookingRequestId: String): ZonedDateTime {
        val cachedEndTime = cache.get(
            key = Key.BankTransferEndTime(bookingRequestId),
            kClass = ZonedDateTime::class,
        )

        if (cachedEndTime != null) return cachedEndTime

        // A failed configuration fetch throws here and is handled by the caller's catch.
        val configuration = getPaymentProviderConfigurationUseCase(Unit).getOrThrow()
        return currentZonedDateTimeProvider.currentZonedDateTime
            .plusMinutes(configuration.bank.holdApartmentTimeout.toLong())
    }

    // Caches the end time under this booking id, then starts the timer with the remaining
    // milliseconds. For example, an end at 14:30 with now at 14:10 gives 1,200,000 ms.
    private fun startCountDown(
        bookingRequestId: String,
        expirationDatetime: ZonedDateTime,
    ) {
        val utcExpirationMillis = expirationDatetime.toEpochMilli()
        val utcCurrentMillis = currentZonedDateTimeProvider.currentZonedDateTime.toEpochMilli()
        cache.add(Key.BankTransferEndTime(bookingRequestId), expirationDatetime)
        countDownTimer.start(utcExpirationMillis - utcCurrentMillis)
    }

    // When the timer finishes, the expired error is shown, with extending the hold as its error
    // action. Other timer states change nothing.
    private fun onCountDownStateChange(state: CountDownTimerState) {
        when (state) {
            CountDownTimerState.Finished -> {
                bankTransferAnalyticsTracker.trackEvent(BankTransferEventTitle.DETAILS_SESSION_EXPIRED)
                val error = BankTransferPaymentError.ServiceError(
                    cause = SelfExtensionBankTransferError.APARTMENT_EXPIRED.rawValue
                )
                paymentError = error
                emitState(
                    currentState.copy(
                        mode = BankTransferDetailsScreenMode.Error(
                            error.toPaymentErrorResources()
                        ),
                    )
                )
                // The timer is cancelled after it finishes, so the Finished state is handled once
                // per start.
                countDownTimer.cancel()
            }

            CountDownTimerState.NotStarted,
            CountDownTimerState.Started,
            -> Unit
        }
    }

    // Returns empty text when there is at most one bank. Otherwise it gives a label line followed
    // by one " • name" line per bank, in account order.
    private fun buildMoreBanksIndication(
        availableBanks: List<AvailableBank>,
    ): TextResource {
        val hasOtherAccountsToChoose = availableBanks.size > 1
        if (!hasOtherAccountsToChoose) return TextResource.fromText("")

        return TextResource.builder(separator = "\n")
            .append(R.string.self_extension_bank_transfer_available_accounts_label)
            .apply {
                availableBanks.forEach {
                    append(" \u2022 " + it.bankName)
                }
            }
    }

    // For example, accounts in EUR and USD with a USD plan give 1; if no account matches, 0 is
    // used.
    private fun getPreselectedBankIndex(
        termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo,
        bankTransferAccounts: List<PaymentMethod.BankTransferAccount>,
    ): Int {
        val indexByCurrency = bankTransferAccounts.indexOfFirst { it.currency == termPlansPaymentMethodsInfo.currency }
        return if (indexByCurrency == -1) 0 else indexByCurrency
    }

    // Gives one entry per account in the same order, with isSelected true only at the given index.
    private fun mapAvailableBanks(
        bankTransferAccounts: List<PaymentMethod.BankTransferAccount>,
        selectedBankAccountIndex: Int,
    ): List<AvailableBank> {
        return bankTransferAccounts.mapIndexed { index, account ->
            AvailableBank(
                bankName = account.bankName,
                isSelected = index == selectedBankAccountIndex,
            )
        }
    }

    // The index must be valid for bankTransferAccounts, because it picks the account used for the
    // details. Selecting a bank also closes the picker.
    private fun handleSelectBankAccount(selectedBankAccountIndex: Int) {
        bankTransferAnalyticsTracker.trackEvent(BankTransferEventTitle.DETAILS_BANK_ACCOUNT_CHANGED)
        emitStateSafe {
            val availableBanks = mapAvailableBanks(
                bankTransferAccounts = bankTransferAccounts,
                selectedBankAccountIndex = selectedBankAccountIndex,
            )
            it.copy(
                availableBanks = availableBanks,
                bankDetails = bankTransferDetailsItemMapper
                    .map(
                        bankTransferAccount = bankTransferAccounts[selectedBankAccountIndex],
                        bankTransferCode = bankTransferCode,
                        availableBanks = availableBanks,
                    ),
                showBankPicker = false,
            )
        }
    }

    // Shows a checking state, checks that the property is still available, asks the server to
    // extend the hold, then replaces the cached end time and restarts the countdown. A rejection
    // for reaching the extension limit gets its own error; every other failure becomes Undefined.
    private suspend fun extendApartmentExpiration() {
        try {
            emitStateSafe {
                it.copy(
                    mode = BankTransferDetailsScreenMode.LoadingState(
                        TextResource.fromStringId(R.string.self_extension_bank_transfer_checking_availability)
                    ),
                )
            }

            checkApartmentAvailability()

            val bookingRequestId = bookingRequestId!!
            extendSelfExtensionExpirationUseCase(
                parameters = ExtendSelfExtensionExpirationUseCase.Params(
                    bookingRequestId = bookingRequestId,
                )
            )

            // The old end is removed first so computeExpirationDateTime works out a new end from
            // now and the timeout, instead of returning the cached one.
            cache.remove(Key.BankTransferEndTime(bookingRequestId))
            val endTime = computeExpirationDateTime(bookingRequestId)
            startCountDown(
                bookingRequestId = bookingRequestId,
                expirationDatetime = endTime,
            )
            val expirationTime = timeFormatter.formatTime(endTime.toLocalTime())

            // The success event goes out before the state returns to content, so the screen can
            // confirm the extension.
            emitPersistedUIEvent(BankTransferDetailsUIEvent.ExtendExpirationSucceed)
            emitStateSafe {
                it.copy(
                    expirationTime = expirationTime,
                    mode = BankTransferDetailsScreenMode.Content,
                )
            }
        } catch (exception: Exception) {
            GALegacyLogger.e(exception)
            val error = if (exception.isExpirationLimitReached()) {
                BankTransferPaymentError.ServiceError(
                    cause = SelfExtensionBankTransferError.EXTEND_EXPIRATION_LIMIT_REACHED.rawValue,
                )
            } else {
                BankTransferPaymentError.Undefined
            }
            paymentError = error

            emitState(
                currentState.copy(
                    mode = BankTransferDetailsScreenMode.Error(error.toPaymentErrorResources()),
                )
            )
        }
    }

    // Throws when extension is disabled or the property is not available. The caller maps that to
    // Undefined, whose action offers a call.
    private suspend fun checkApartmentAvailability() {
        val extensibility = getExtensibilityUseCase(Unit).getOrThrow()
        if (
            extensibility.isExtensionEnabled.not()
            || extensibility.isPropertyAvailable.not()
        ) {
            throw PropertyNotAvailableException()
        }
    }

    // True only for the extend use case's exception carrying the limit-reached error; every other
    // exception gives false.
    private fun Exception.isExpirationLimitReached(): Boolean {
        return (this is ExtendSelfExtensionExpirationUseCase.ExtendSelfExtensionExpirationException)
            && (error == ExtendSelfExtensionExpirationError.BOOKING_REQUEST_EXTEND_EXPIRATION_LIMIT_REACHED)
    }

    // Opens the bank picker. SelectBankAccount or DismissBankPickerRequest closes it again.
    private fun handleShowBankPicker() {
        bankTransferAnalyticsTracker.trackEvent(BankTransferEventTitle.DETAILS_CHANGE_TAPPED)
        emitStateSafe {
            it.copy(
                showBankPicker = true,
            )
        }
    }

    private fun handleDismissBankPickerRequest() {
        emitStateSafe {
            it.copy(
                showBankPicker = false,
            )
        }
    }

    // Chooses the error button's action from the stored error: Offline retries the submit,
    // ServiceError depends on its cause, and Undefined offers a call.
    private suspend fun handleExecuteErrorAction() {
        val error = paymentError ?: return
        paymentError = null // Reset in advance in case another error is set in the action below
        when (error) {
            BankTransferPaymentError.Offline -> completeBankTransfer()

            is BankTransferPaymentError.ServiceError -> {
                handleExecuteServiceErrorAction(error.cause)
            }

            BankTransferPaymentError.Undefined -> callUs()
        }
    }

    // Causes that the mapper returns as null, and the expiration limit, lead to a call. A hold
    // failure retries the booking, and an expired hold tries to extend it.
    private suspend fun handleExecuteServiceErrorAction(cause: String?) {
        val error = SelfExtensionBankTransferErrorMapper.fromRawValue(cause)
        when (error) {
            null -> callUs()

            SelfExtensionBankTransferError.HOLD_APARTMENT_ERROR -> startBookingWithBankTransferFlow()

            SelfExtensionBankTransferError.APARTMENT_EXPIRED -> extendApartmentExpiration()

            SelfExtensionBankTransferError.EXTEND_EXPIRATION_LIMIT_REACHED -> callUs()
        }
    }

    // Fetches the contact phone from extensibility. If that fetch fails, getOrThrow throws out of
    // the intent handler and no call event is sent.
    private suspend fun callUs() {
        val extensibility = getExtensibilityUseCase(Unit).getOrThrow()
        emitPersistedUIEvent(
            BankTransferDetailsUIEvent.MakeCall(
                extensibility.contactPhone
            )
        )
    }

    // Turns a payment error into screen resources through the self-extension decorator. Every
    // Error mode in this class is built this way.
    private fun PaymentError.toPaymentErrorResources(): PaymentErrorResources {
        return SelfExtensionPaymentErrorDecorator(this).resources()
    }
}
