/*
 * Sets the downloadManagerImp field of a VideoDownloadService to an ExoPlayer DownloadManager. On
 * each call, injectMembers pulls one manager from the provider and stores it through the static
 * injectDownloadManagerImp. Whether several services share one manager depends on how that
 * provider is bound, not on this class.
 */
package com.soldevik.guestapp.features.attachments.preview.video;

import com.google.android.exoplayer2.offline.DownloadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDownloadService_MembersInjector implements MembersInjector<VideoDownloadService> {
  private final Provider<DownloadManager> downloadManagerImpProvider;

  public VideoDownloadService_MembersInjector(
      Provider<DownloadManager> downloadManagerImpProvider) {
    this.downloadManagerImpProvider = downloadManagerImpProvider;
  }

  public static MembersInjector<VideoDownloadService> create(
      Provider<DownloadManager> downloadManagerImpProvider) {
    return new VideoDownloadService_MembersInjector(downloadManagerImpProvider);
  }

  @Override
  public void injectMembers(VideoDownloadService instance) {
    injectDownloadManagerImp(instance, downloadManagerImpProvider.get());
  }

  public static void injectDownloadManagerImp(VideoDownloadService instance,
      DownloadManager downloadManagerImp) {
    instance.downloadManagerImp = downloadManagerImp;
  }
}
