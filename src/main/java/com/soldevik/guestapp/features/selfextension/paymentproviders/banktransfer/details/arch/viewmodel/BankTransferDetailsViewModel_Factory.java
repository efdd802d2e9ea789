/*
 * Builds BankTransferDetailsViewModel objects for Dagger from 18 dependencies. The constructor, or
 * the static create that wraps it, stores one Provider per dependency. Each get then calls every
 * provider once, in a fixed order, and passes the results to newInstance, which calls the view
 * model's constructor with them by position. newInstance can also be called directly with values
 * that are already resolved, skipping the providers. The fields, constructor, create, get and
 * newInstance all share one argument order, so adding or removing a dependency means changing all
 * five in step.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel;

import com.soldevik.aws.arch.S3UploadFileUseCase;
import com.soldevik.clipboard.Clipboard;
import com.soldevik.compression.CompressionManager;
import com.soldevik.extensibility.arch.GetExtensibilityUseCase;
import com.soldevik.filesystem.FileSystem;
import com.soldevik.guestapp.core.clock.countdown.CountDownTimer;
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider;
import com.soldevik.guestapp.core.formatter.time.TimeFormatter;
import com.soldevik.guestapp.core.platform.cache.Cache;
import com.soldevik.guestapp.core.uuid.UUIDProvider;
import com.soldevik.guestapp.features.selfextension.booking.arch.CancelSelfExtensionUseCase;
import com.soldevik.guestapp.features.selfextension.booking.arch.ExtendSelfExtensionExpirationUseCase;
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.CreateSelfExtensionUseCase;
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.CompleteBankTransferUseCase;
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.ui.items.BankTransferDetailsItemMapper;
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase;
import com.soldevik.priceformatter.DetailedFormattedPriceMapper;
import com.soldevik.selfextension.paymentproviders.banktransfer.analytics.BankTransferAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankTransferDetailsViewModel_Factory implements Factory<BankTransferDetailsViewModel> {
  /**
   * The 18 provider fields are assigned once in the constructor and read only in get; this first
   * one feeds newInstance's first argument, and the rest follow in declaration order.
   */
  private final Provider<DetailedFormattedPriceMapper> detailedFormattedPriceMapperProvider;

  private final Provider<BankTransferDetailsItemMapper> bankTransferDetailsItemMapperProvider;

  private final Provider<Clipboard> clipboardProvider;

  private final Provider<FileSystem> fileSystemProvider;

  private final Provider<CreateSelfExtensionUseCase> createSelfExtensionUseCaseProvider;

  private final Provider<GetPaymentProviderConfigurationUseCase> getPaymentProviderConfigurationUseCaseProvider;

  private final Provider<S3UploadFileUseCase> s3UploadFileUseCaseProvider;

  /**
   * Named like the type it wraps, but this is the Dagger Provider, not the
   * CurrentZonedDateTimeProvider itself; get calls its get to obtain the eighth argument.
   */
  private final Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<CancelSelfExtensionUseCase> cancelSelfExtensionUseCaseProvider;

  /**
   * Also named after its type: a Provider wrapping UUIDProvider, unwrapped in get into
   * newInstance's eleventh argument.
   */
  private final Provider<UUIDProvider> uuidProvider;

  private final Provider<CompleteBankTransferUseCase> completeBankTransferUseCaseProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * Fourteenth argument; like every field here it is final, so the set of providers is fixed for
   * this factory's life and cannot be replaced later.
   */
  private final Provider<CountDownTimer> countDownTimerProvider;

  private final Provider<GetExtensibilityUseCase> getExtensibilityUseCaseProvider;

  private final Provider<ExtendSelfExtensionExpirationUseCase> extendSelfExtensionExpirationUseCaseProvider;

  private final Provider<BankTransferAnalyticsTracker> bankTransferAnalyticsTrackerProvider;

  /**
   * Eighteenth and final argument of newInstance and of the view model's constructor.
   */
  private final Provider<CompressionManager> compressionManagerProvider;

  /**
   * Stores the providers without calling any of them, so nothing is resolved until get; no null
   * check is made, so a null provider only fails when get reaches it.
   */
  public BankTransferDetailsViewModel_Factory(
      Provider<DetailedFormattedPriceMapper> detailedFormattedPriceMapperProvider,
      Provider<BankTransferDetailsItemMapper> bankTransferDetailsItemMapperProvider,
      Provider<Clipboard> clipboardProvider, Provider<FileSystem> fileSystemProvider,
      Provider<CreateSelfExtensionUseCase> createSelfExtensionUseCaseProvider,
      Provider<GetPaymentProviderConfigurationUseCase> getPaymentProviderConfigurationUseCaseProvider,
      Provider<S3UploadFileUseCase> s3UploadFileUseCaseProvider,
      Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<CancelSelfExtensionUseCase> cancelSelfExtensionUseCaseProvider,
      Provider<UUIDProvider> uuidProvider,
      Provider<CompleteBankTransferUseCase> completeBankTransferUseCaseProvider,
      Provider<Cache> cacheProvider, Provider<CountDownTimer> countDownTimerProvider,
      Provider<GetExtensibilityUseCase> getExtensibilityUseCaseProvider,
      Provider<ExtendSelfExtensionExpirationUseCase> extendSelfExtensionExpirationUseCaseProvider,
      Provider<BankTransferAnalyticsTracker> bankTransferAnalyticsTrackerProvider,
      Provider<CompressionManager> compressionManagerProvider) {
    // Plain assignments with no side effects; each field name matches its parameter, and only the
    // eighth and eleventh lack the Provider suffix that the others carry.
    this.detailedFormattedPriceMapperProvider = detailedFormattedPriceMapperProvider;
    this.bankTransferDetailsItemMapperProvider = bankTransferDetailsItemMapperProvider;
    this.clipboardProvider = clipboardProvider;
    this.fileSystemProvider = fileSystemProvider;
    this.createSelfExtensionUseCaseProvider = createSelfExtensionUseCaseProvider;
    this.getPaymentProviderConfigurationUseCaseProvider = getPaymentProviderConfigurationUseCaseProvider;
    this.s3UploadFileUseCaseProvider = s3UploadFileUseCaseProvider;
    this.currentZonedDateTimeProvider = currentZonedDateTimeProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.cancelSelfExtensionUseCaseProvider = cancelSelfExtensionUseCaseProvider;
    this.uuidProvider = uuidProvider;
    this.completeBankTransferUseCaseProvider = completeBankTransferUseCaseProvider;
    this.cacheProvider = cacheProvider;
    this.countDownTimerProvider = countDownTimerProvider;
    this.getExtensibilityUseCaseProvider = getExtensibilityUseCaseProvider;
    this.extendSelfExtensionExpirationUseCaseProvider = extendSelfExtensionExpirationUseCaseProvider;
    this.bankTransferAnalyticsTrackerProvider = bankTransferAnalyticsTrackerProvider;
    this.compressionManagerProvider = compressionManagerProvider;
  }

  /**
   * Implements Dagger's Factory contract: each call creates a new view model, so two calls give
   * two separate objects, each built from whatever the providers return at that time.
   */
  @Override
  public BankTransferDetailsViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in declaration order; if
    // one throws, the later ones are never called and no view model is built.
    return newInstance(detailedFormattedPriceMapperProvider.get(), bankTransferDetailsItemMapperProvider.get(), clipboardProvider.get(), fileSystemProvider.get(), createSelfExtensionUseCaseProvider.get(), getPaymentProviderConfigurationUseCaseProvider.get(), s3UploadFileUseCaseProvider.get(), currentZonedDateTimeProvider.get(), timeFormatterProvider.get(), cancelSelfExtensionUseCaseProvider.get(), uuidProvider.get(), completeBankTransferUseCaseProvider.get(), cacheProvider.get(), countDownTimerProvider.get(), getExtensibilityUseCaseProvider.get(), extendSelfExtensionExpirationUseCaseProvider.get(), bankTransferAnalyticsTrackerProvider.get(), compressionManagerProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor; unlike
   * SelfExtensionMapper_Factory.create, it returns a new factory on every call.
   */
  public static BankTransferDetailsViewModel_Factory create(
      Provider<DetailedFormattedPriceMapper> detailedFormattedPriceMapperProvider,
      Provider<BankTransferDetailsItemMapper> bankTransferDetailsItemMapperProvider,
      Provider<Clipboard> clipboardProvider, Provider<FileSystem> fileSystemProvider,
      Provider<CreateSelfExtensionUseCase> createSelfExtensionUseCaseProvider,
      Provider<GetPaymentProviderConfigurationUseCase> getPaymentProviderConfigurationUseCaseProvider,
      Provider<S3UploadFileUseCase> s3UploadFileUseCaseProvider,
      Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<CancelSelfExtensionUseCase> cancelSelfExtensionUseCaseProvider,
      Provider<UUIDProvider> uuidProvider,
      Provider<CompleteBankTransferUseCase> completeBankTransferUseCaseProvider,
      Provider<Cache> cacheProvider, Provider<CountDownTimer> countDownTimerProvider,
      Provider<GetExtensibilityUseCase> getExtensibilityUseCaseProvider,
      Provider<ExtendSelfExtensionExpirationUseCase> extendSelfExtensionExpirationUseCaseProvider,
      Provider<BankTransferAnalyticsTracker> bankTransferAnalyticsTrackerProvider,
      Provider<CompressionManager> compressionManagerProvider) {
    return new BankTransferDetailsViewModel_Factory(detailedFormattedPriceMapperProvider, bankTransferDetailsItemMapperProvider, clipboardProvider, fileSystemProvider, createSelfExtensionUseCaseProvider, getPaymentProviderConfigurationUseCaseProvider, s3UploadFileUseCaseProvider, currentZonedDateTimeProvider, timeFormatterProvider, cancelSelfExtensionUseCaseProvider, uuidProvider, completeBankTransferUseCaseProvider, cacheProvider, countDownTimerProvider, getExtensibilityUseCaseProvider, extendSelfExtensionExpirationUseCaseProvider, bankTransferAnalyticsTrackerProvider, compressionManagerProvider);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the providers; get is
   * one caller, and the method can also be called with values obtained elsewhere.
   */
  public static BankTransferDetailsViewModel newInstance(
      DetailedFormattedPriceMapper detailedFormattedPriceMapper,
      BankTransferDetailsItemMapper bankTransferDetailsItemMapper, Clipboard clipboard,
      FileSystem fileSystem, CreateSelfExtensionUseCase createSelfExtensionUseCase,
      GetPaymentProviderConfigurationUseCase getPaymentProviderConfigurationUseCase,
      S3UploadFileUseCase s3UploadFileUseCase,
      CurrentZonedDateTimeProvider currentZonedDateTimeProvider, TimeFormatter timeFormatter,
      CancelSelfExtensionUseCase cancelSelfExtensionUseCase, UUIDProvider uuidProvider,
      CompleteBankTransferUseCase completeBankTransferUseCase, Cache cache,
      CountDownTimer countDownTimer, GetExtensibilityUseCase getExtensibilityUseCase,
      ExtendSelfExtensionExpirationUseCase extendSelfExtensionExpirationUseCase,
      BankTransferAnalyticsTracker bankTransferAnalyticsTracker,
      CompressionManager compressionManager) {
    // Passes all 18 values straight through in the same order; any change to the view model's
    // constructor parameters must be mirrored here and in get.
    return new BankTransferDetailsViewModel(detailedFormattedPriceMapper, bankTransferDetailsItemMapper, clipboard, fileSystem, createSelfExtensionUseCase, getPaymentProviderConfigurationUseCase, s3UploadFileUseCase, currentZonedDateTimeProvider, timeFormatter, cancelSelfExtensionUseCase, uuidProvider, completeBankTransferUseCase, cache, countDownTimer, getExtensibilityUseCase, extendSelfExtensionExpirationUseCase, bankTransferAnalyticsTracker, compressionManager);
  }
}
