/*
 * Declares one method through which a component injects a PreviewPhotosActivity's members.
 */
package com.soldevik.guestapp.features.attachments.preview.photos;

public interface PreviewPhotosActivity_GeneratedInjector {
  void injectPreviewPhotosActivity(PreviewPhotosActivity previewPhotosActivity);
}
