/*
 * Declares one method through which a component injects a VideoDownloadService's members.
 */
package com.soldevik.guestapp.features.attachments.preview.video;

public interface VideoDownloadService_GeneratedInjector {
  void injectVideoDownloadService(VideoDownloadService videoDownloadService);
}
