/*
 * Constructs SupportChatViewModel from twenty-three dependencies, each held as an injected
 * provider. get resolves every provider in a fixed order and passes the results positionally to
 * newInstance, the one place here that calls the view model constructor. The constructor and
 * create only store the providers. Unlike the worker factory, it takes no run-time arguments, so
 * it implements Dagger's Factory and can be used wherever a provider of the view model is
 * expected. Adding or removing a dependency means changing the field list, the constructor,
 * create, and the argument lists in get and newInstance, keeping the same order in each.
 */
package com.soldevik.support.chat.arch.viewmodel;

import com.soldevik.compression.CompressionManager;
import com.soldevik.filesystem.FileSystem;
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider;
import com.soldevik.guestapp.core.formatter.filesize.FilesizeFormatter;
import com.soldevik.inbox.arch.ObserveInboxItemUseCase;
import com.soldevik.logger.Logger;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.support.analytics.SupportAnalyticsTracker;
import com.soldevik.support.arch.FetchSupportChatDetailsUseCase;
import com.soldevik.support.arch.MarkSupportChatAsReadUseCase;
import com.soldevik.support.arch.SendSupportChatMessageUseCase;
import com.soldevik.support.cases.arch.CreateFollowUpTicketUseCase;
import com.soldevik.support.cleaning.arch.CreateCleaningFollowUpTicketUseCase;
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase;
import com.soldevik.support.session.arch.ObserveSupportChatMessagesUseCase;
import com.soldevik.support.session.arch.ObserveSupportChatUseCase;
import com.soldevik.support.session.ui.items.SelectedAttachmentMapper;
import com.soldevik.support.session.ui.items.SupportChatItemMapper;
import com.soldevik.support.task.analytics.TaskAnalyticsTracker;
import com.soldevik.support.task.arch.ObserveTasksUseCase;
import com.soldevik.textresource.TextResourceProvider;
import com.soldevik.thumbnails.ImageThumbnailCreator;
import com.soldevik.viewmodel.InternalViewModelCommunicator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportChatViewModel_Factory implements Factory<SupportChatViewModel> {
  /**
   * Resolved first in get, and its value becomes the view model's first constructor argument.
   */
  private final Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider;

  /**
   * Second in resolution order and the second constructor argument.
   */
  private final Provider<FetchSupportChatDetailsUseCase> fetchSupportChatDetailsUseCaseProvider;

  /**
   * Third in order; each field's position in this list matches its position in get.
   */
  private final Provider<ObserveSupportChatUseCase> observeSupportChatUseCaseProvider;

  /**
   * Fourth provider, asked again on each get, so its value follows the binding's scope.
   */
  private final Provider<ObserveSupportChatMessagesUseCase> observeSupportChatMessagesUseCaseProvider;

  /**
   * Fifth provider and fifth constructor argument.
   */
  private final Provider<ObserveTasksUseCase> observeTasksUseCaseProvider;

  /**
   * Sixth provider, resolved after the tasks provider and before the inbox item provider.
   */
  private final Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider;

  /**
   * Seventh provider and seventh constructor argument.
   */
  private final Provider<ObserveInboxItemUseCase> observeInboxItemUseCaseProvider;

  /**
   * Eighth provider, whose value is passed as the eighth view model argument.
   */
  private final Provider<SendSupportChatMessageUseCase> sendSupportChatMessageUseCaseProvider;

  /**
   * Ninth provider and ninth constructor argument.
   */
  private final Provider<MarkSupportChatAsReadUseCase> markSupportChatAsReadUseCaseProvider;

  /**
   * Tenth provider; the same GetReservationUseCase type is also a dependency of
   * FetchSupportCasesWorker.
   */
  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  /**
   * Eleventh provider and eleventh constructor argument.
   */
  private final Provider<CreateFollowUpTicketUseCase> createFollowUpTicketUseCaseProvider;

  /**
   * Twelfth provider, coming right after the general follow-up ticket provider.
   */
  private final Provider<CreateCleaningFollowUpTicketUseCase> createCleaningFollowUpTicketUseCaseProvider;

  /**
   * Holds a Provider that wraps a TextResourceProvider; the field is named after the wrapped type,
   * so it is a provider of a provider. Thirteenth in order.
   */
  private final Provider<TextResourceProvider> textResourceProvider;

  /**
   * Same naming pattern as the field above: a Provider of CurrentZonedDateTimeProvider, resolved
   * fourteenth.
   */
  private final Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider;

  /**
   * Fifteenth provider and fifteenth constructor argument.
   */
  private final Provider<SupportChatItemMapper> supportChatItemMapperProvider;

  /**
   * Sixteenth provider and sixteenth constructor argument.
   */
  private final Provider<SelectedAttachmentMapper> selectedAttachmentMapperProvider;

  /**
   * Seventeenth provider and seventeenth constructor argument.
   */
  private final Provider<FileSystem> fileSystemProvider;

  /**
   * Eighteenth provider and eighteenth constructor argument.
   */
  private final Provider<ImageThumbnailCreator> imageThumbnailCreatorProvider;

  /**
   * Nineteenth provider and nineteenth constructor argument.
   */
  private final Provider<CompressionManager> compressionManagerProvider;

  /**
   * Twentieth provider and twentieth constructor argument.
   */
  private final Provider<FilesizeFormatter> filesizeFormatterProvider;

  /**
   * Twenty-first provider and twenty-first constructor argument.
   */
  private final Provider<SupportAnalyticsTracker> supportAnalyticsTrackerProvider;

  /**
   * Twenty-second provider and twenty-second constructor argument.
   */
  private final Provider<Logger> loggerProvider;

  /**
   * Last of the twenty-three providers, resolved and passed last.
   */
  private final Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider;

  /**
   * Only stores the providers. Nothing is resolved until get, so building the factory never
   * constructs a dependency.
   */
  public SupportChatViewModel_Factory(
      Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider,
      Provider<FetchSupportChatDetailsUseCase> fetchSupportChatDetailsUseCaseProvider,
      Provider<ObserveSupportChatUseCase> observeSupportChatUseCaseProvider,
      Provider<ObserveSupportChatMessagesUseCase> observeSupportChatMessagesUseCaseProvider,
      Provider<ObserveTasksUseCase> observeTasksUseCaseProvider,
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<ObserveInboxItemUseCase> observeInboxItemUseCaseProvider,
      Provider<SendSupportChatMessageUseCase> sendSupportChatMessageUseCaseProvider,
      Provider<MarkSupportChatAsReadUseCase> markSupportChatAsReadUseCaseProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<CreateFollowUpTicketUseCase> createFollowUpTicketUseCaseProvider,
      Provider<CreateCleaningFollowUpTicketUseCase> createCleaningFollowUpTicketUseCaseProvider,
      Provider<TextResourceProvider> textResourceProvider,
      Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider,
      Provider<SupportChatItemMapper> supportChatItemMapperProvider,
      Provider<SelectedAttachmentMapper> selectedAttachmentMapperProvider,
      Provider<FileSystem> fileSystemProvider,
      Provider<ImageThumbnailCreator> imageThumbnailCreatorProvider,
      Provider<CompressionManager> compressionManagerProvider,
      Provider<FilesizeFormatter> filesizeFormatterProvider,
      Provider<SupportAnalyticsTracker> supportAnalyticsTrackerProvider, Provider<Logger> loggerProvider,
      Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider) {
    // Assignments follow parameter order. No provider is checked for null here, so a null one
    // fails only when get calls it.
    this.internalViewModelCommunicatorProvider = internalViewModelCommunicatorProvider;
    this.fetchSupportChatDetailsUseCaseProvider = fetchSupportChatDetailsUseCaseProvider;
    this.observeSupportChatUseCaseProvider = observeSupportChatUseCaseProvider;
    this.observeSupportChatMessagesUseCaseProvider = observeSupportChatMessagesUseCaseProvider;
    this.observeTasksUseCaseProvider = observeTasksUseCaseProvider;
    this.observeCleaningConfigurationUseCaseProvider = observeCleaningConfigurationUseCaseProvider;
    this.observeInboxItemUseCaseProvider = observeInboxItemUseCaseProvider;
    this.sendSupportChatMessageUseCaseProvider = sendSupportChatMessageUseCaseProvider;
    this.markSupportChatAsReadUseCaseProvider = markSupportChatAsReadUseCaseProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.createFollowUpTicketUseCaseProvider = createFollowUpTicketUseCaseProvider;
    this.createCleaningFollowUpTicketUseCaseProvider = createCleaningFollowUpTicketUseCaseProvider;
    this.textResourceProvider = textResourceProvider;
    this.currentZonedDateTimeProvider = currentZonedDateTimeProvider;
    this.supportChatItemMapperProvider = supportChatItemMapperProvider;
    this.selectedAttachmentMapperProvider = selectedAttachmentMapperProvider;
    this.fileSystemProvider = fileSystemProvider;
    this.imageThumbnailCreatorProvider = imageThumbnailCreatorProvider;
    this.compressionManagerProvider = compressionManagerProvider;
    this.filesizeFormatterProvider = filesizeFormatterProvider;
    this.supportAnalyticsTrackerProvider = supportAnalyticsTrackerProvider;
    this.loggerProvider = loggerProvider;
    this.taskAnalyticsTrackerProvider = taskAnalyticsTrackerProvider;
  }

  @Override
  public SupportChatViewModel get() {
    // Calls every provider once, from left to right, then builds the view model. If any provider
    // throws, the exception propagates and the constructor never runs. For example,
    // getReservationUseCaseProvider.get() runs tenth, and its result goes into the tenth
    // constructor slot.
    return newInstance(internalViewModelCommunicatorProvider.get(), fetchSupportChatDetailsUseCaseProvider.get(), observeSupportChatUseCaseProvider.get(), observeSupportChatMessagesUseCaseProvider.get(), observeTasksUseCaseProvider.get(), observeCleaningConfigurationUseCaseProvider.get(), observeInboxItemUseCaseProvider.get(), sendSupportChatMessageUseCaseProvider.get(), markSupportChatAsReadUseCaseProvider.get(), getReservationUseCaseProvider.get(), createFollowUpTicketUseCaseProvider.get(), createCleaningFollowUpTicketUseCaseProvider.get(), textResourceProvider.get(), currentZonedDateTimeProvider.get(), supportChatItemMapperProvider.get(), selectedAttachmentMapperProvider.get(), fileSystemProvider.get(), imageThumbnailCreatorProvider.get(), compressionManagerProvider.get(), filesizeFormatterProvider.get(), supportAnalyticsTrackerProvider.get(), loggerProvider.get(), taskAnalyticsTrackerProvider.get());
  }

  public static SupportChatViewModel_Factory create(
      Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider,
      Provider<FetchSupportChatDetailsUseCase> fetchSupportChatDetailsUseCaseProvider,
      Provider<ObserveSupportChatUseCase> observeSupportChatUseCaseProvider,
      Provider<ObserveSupportChatMessagesUseCase> observeSupportChatMessagesUseCaseProvider,
      Provider<ObserveTasksUseCase> observeTasksUseCaseProvider,
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<ObserveInboxItemUseCase> observeInboxItemUseCaseProvider,
      Provider<SendSupportChatMessageUseCase> sendSupportChatMessageUseCaseProvider,
      Provider<MarkSupportChatAsReadUseCase> markSupportChatAsReadUseCaseProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<CreateFollowUpTicketUseCase> createFollowUpTicketUseCaseProvider,
      Provider<CreateCleaningFollowUpTicketUseCase> createCleaningFollowUpTicketUseCaseProvider,
      Provider<TextResourceProvider> textResourceProvider,
      Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider,
      Provider<SupportChatItemMapper> supportChatItemMapperProvider,
      Provider<SelectedAttachmentMapper> selectedAttachmentMapperProvider,
      Provider<FileSystem> fileSystemProvider,
      Provider<ImageThumbnailCreator> imageThumbnailCreatorProvider,
      Provider<CompressionManager> compressionManagerProvider,
      Provider<FilesizeFormatter> filesizeFormatterProvider,
      Provider<SupportAnalyticsTracker> supportAnalyticsTrackerProvider, Provider<Logger> loggerProvider,
      Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider) {
    // Returns a new factory on each call; nothing here caches it.
    return new SupportChatViewModel_Factory(internalViewModelCommunicatorProvider, fetchSupportChatDetailsUseCaseProvider, observeSupportChatUseCaseProvider, observeSupportChatMessagesUseCaseProvider, observeTasksUseCaseProvider, observeCleaningConfigurationUseCaseProvider, observeInboxItemUseCaseProvider, sendSupportChatMessageUseCaseProvider, markSupportChatAsReadUseCaseProvider, getReservationUseCaseProvider, createFollowUpTicketUseCaseProvider, createCleaningFollowUpTicketUseCaseProvider, textResourceProvider, currentZonedDateTimeProvider, supportChatItemMapperProvider, selectedAttachmentMapperProvider, fileSystemProvider, imageThumbnailCreatorProvider, compressionManagerProvider, filesizeFormatterProvider, supportAnalyticsTrackerProvider, loggerProvider, taskAnalyticsTrackerProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, so it can be called
   * directly with hand-made instances and no providers.
   */
  public static SupportChatViewModel newInstance(
      InternalViewModelCommunicator internalViewModelCommunicator,
      FetchSupportChatDetailsUseCase fetchSupportChatDetailsUseCase,
      ObserveSupportChatUseCase observeSupportChatUseCase,
      ObserveSupportChatMessagesUseCase observeSupportChatMessagesUseCase,
      ObserveTasksUseCase observeTasksUseCase,
      ObserveCleaningConfigurationUseCase observeCleaningConfigurationUseCase,
      ObserveInboxItemUseCase observeInboxItemUseCase,
      SendSupportChatMessageUseCase sendSupportChatMessageUseCase,
      MarkSupportChatAsReadUseCase markSupportChatAsReadUseCase,
      GetReservationUseCase getReservationUseCase,
      CreateFollowUpTicketUseCase createFollowUpTicketUseCase,
      CreateCleaningFollowUpTicketUseCase createCleaningFollowUpTicketUseCase,
      TextResourceProvider textResourceProvider,
      CurrentZonedDateTimeProvider currentZonedDateTimeProvider,
      SupportChatItemMapper supportChatItemMapper, SelectedAttachmentMapper selectedAttachmentMapper,
      FileSystem fileSystem, ImageThumbnailCreator imageThumbnailCreator,
      CompressionManager compressionManager, FilesizeFormatter filesizeFormatter,
      SupportAnalyticsTracker supportAnalyticsTracker, Logger logger,
      TaskAnalyticsTracker taskAnalyticsTracker) {
    // Passes the twenty-three values in the order newInstance receives them, which is also the
    // order in which get resolves them.
    return new SupportChatViewModel(internalViewModelCommunicator, fetchSupportChatDetailsUseCase, observeSupportChatUseCase, observeSupportChatMessagesUseCase, observeTasksUseCase, observeCleaningConfigurationUseCase, observeInboxItemUseCase, sendSupportChatMessageUseCase, markSupportChatAsReadUseCase, getReservationUseCase, createFollowUpTicketUseCase, createCleaningFollowUpTicketUseCase, textResourceProvider, currentZonedDateTimeProvider, supportChatItemMapper, selectedAttachmentMapper, fileSystem, imageThumbnailCreator, compressionManager, filesizeFormatter, supportAnalyticsTracker, logger, taskAnalyticsTracker);
  }
}
