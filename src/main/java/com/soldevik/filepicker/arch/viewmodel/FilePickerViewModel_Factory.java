/*
 * Builds FilePickerViewModel for the injection graph from nine providers, one per constructor
 * argument. The graph obtains a factory through create, which only stores the providers. Each call
 * to get then asks every provider for its value in constructor order and passes the values to
 * newInstance, which calls the constructor. Whether the dependencies are shared or fresh depends
 * on how each provider is scoped, but every get builds a new view model. newInstance also lets
 * code that already holds the dependencies build one directly.
 */
package com.soldevik.filepicker.arch.viewmodel;

import com.soldevik.androidpermissionprovider.AndroidPermissionProvider;
import com.soldevik.androidversionprovider.AndroidVersionProvider;
import com.soldevik.compression.CompressionManager;
import com.soldevik.filepicker.analytics.FilePickerAnalyticsTracker;
import com.soldevik.filepicker.arch.GetRecentFilesUseCase;
import com.soldevik.filesystem.FileSystem;
import com.soldevik.thumbnails.ImageThumbnailCreator;
import com.soldevik.thumbnails.PdfThumbnailCreator;
import com.soldevik.thumbnails.VideoThumbnailCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, a Provider, so the graph can use it wherever a provider of the view
 * model is expected.
 */
public final class FilePickerViewModel_Factory implements Factory<FilePickerViewModel> {
  /**
   * Providers are kept instead of values, so nothing is resolved until get runs, and a dependency
   * that fails to build fails only that call.
   */
  private final Provider<FileSystem> fileSystemProvider;

  private final Provider<VideoThumbnailCreator> videoThumbnailCreatorProvider;

  private final Provider<ImageThumbnailCreator> imageThumbnailCreatorProvider;

  private final Provider<PdfThumbnailCreator> pdfThumbnailCreatorProvider;

  private final Provider<GetRecentFilesUseCase> getRecentFilesUseCaseProvider;

  private final Provider<CompressionManager> compressionManagerProvider;

  private final Provider<AndroidPermissionProvider> androidPermissionProviderProvider;

  private final Provider<AndroidVersionProvider> androidVersionProviderProvider;

  private final Provider<FilePickerAnalyticsTracker> filePickerAnalyticsTrackerProvider;

  public FilePickerViewModel_Factory(
      Provider<FileSystem> fileSystemProvider,
      Provider<VideoThumbnailCreator> videoThumbnailCreatorProvider,
      Provider<ImageThumbnailCreator> imageThumbnailCreatorProvider,
      Provider<PdfThumbnailCreator> pdfThumbnailCreatorProvider,
      Provider<GetRecentFilesUseCase> getRecentFilesUseCaseProvider,
      Provider<CompressionManager> compressionManagerProvider,
      Provider<AndroidPermissionProvider> androidPermissionProviderProvider,
      Provider<AndroidVersionProvider> androidVersionProviderProvider,
      Provider<FilePickerAnalyticsTracker> filePickerAnalyticsTrackerProvider) {
    // Each parameter is stored in its matching field, and the parameter order here is the same one
    // used by create and by get.
    this.fileSystemProvider = fileSystemProvider;
    this.videoThumbnailCreatorProvider = videoThumbnailCreatorProvider;
    this.imageThumbnailCreatorProvider = imageThumbnailCreatorProvider;
    this.pdfThumbnailCreatorProvider = pdfThumbnailCreatorProvider;
    this.getRecentFilesUseCaseProvider = getRecentFilesUseCaseProvider;
    this.compressionManagerProvider = compressionManagerProvider;
    this.androidPermissionProviderProvider = androidPermissionProviderProvider;
    this.androidVersionProviderProvider = androidVersionProviderProvider;
    this.filePickerAnalyticsTrackerProvider = filePickerAnalyticsTrackerProvider;
  }

  @Override
  public FilePickerViewModel get() {
    // Each provider is read once per call, in constructor order. All nine types differ, so an
    // argument in the wrong position is a compile error rather than a silent swap.
    return newInstance(fileSystemProvider.get(), videoThumbnailCreatorProvider.get(), imageThumbnailCreatorProvider.get(), pdfThumbnailCreatorProvider.get(), getRecentFilesUseCaseProvider.get(), compressionManagerProvider.get(), androidPermissionProviderProvider.get(), androidVersionProviderProvider.get(), filePickerAnalyticsTrackerProvider.get());
  }

  /**
   * Only wraps the providers and resolves none of them, so it is cheap to call while the graph is
   * assembled.
   */
  public static FilePickerViewModel_Factory create(
      Provider<FileSystem> fileSystemProvider,
      Provider<VideoThumbnailCreator> videoThumbnailCreatorProvider,
      Provider<ImageThumbnailCreator> imageThumbnailCreatorProvider,
      Provider<PdfThumbnailCreator> pdfThumbnailCreatorProvider,
      Provider<GetRecentFilesUseCase> getRecentFilesUseCaseProvider,
      Provider<CompressionManager> compressionManagerProvider,
      Provider<AndroidPermissionProvider> androidPermissionProviderProvider,
      Provider<AndroidVersionProvider> androidVersionProviderProvider,
      Provider<FilePickerAnalyticsTracker> filePickerAnalyticsTrackerProvider) {
    return new FilePickerViewModel_Factory(fileSystemProvider, videoThumbnailCreatorProvider, imageThumbnailCreatorProvider, pdfThumbnailCreatorProvider, getRecentFilesUseCaseProvider, compressionManagerProvider, androidPermissionProviderProvider, androidVersionProviderProvider, filePickerAnalyticsTrackerProvider);
  }

  /**
   * Builds the view model from ready dependencies without touching any provider. get routes
   * through here, so both paths reach the same constructor.
   */
  public static FilePickerViewModel newInstance(
      FileSystem fileSystem,
      VideoThumbnailCreator videoThumbnailCreator,
      ImageThumbnailCreator imageThumbnailCreator,
      PdfThumbnailCreator pdfThumbnailCreator,
      GetRecentFilesUseCase getRecentFilesUseCase,
      CompressionManager compressionManager,
      AndroidPermissionProvider androidPermissionProvider,
      AndroidVersionProvider androidVersionProvider,
      FilePickerAnalyticsTracker filePickerAnalyticsTracker) {
    return new FilePickerViewModel(fileSystem, videoThumbnailCreator, imageThumbnailCreator, pdfThumbnailCreator, getRecentFilesUseCase, compressionManager, androidPermissionProvider, androidVersionProvider, filePickerAnalyticsTracker);
  }
}
