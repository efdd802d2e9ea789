/*
 * Declares one method through which a component injects a VideoActivity's members.
 */
package com.soldevik.guestapp.features.attachments.preview.video;

public interface VideoActivity_GeneratedInjector {
  void injectVideoActivity(VideoActivity videoActivity);
}
