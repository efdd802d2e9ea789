/*
 * Declares the single method that injects dependencies into a PropertyPhotosPreviewFragment
 * instance passed to it.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.preview.ui;

// Enables injection for PropertyPhotosPreviewFragment.
public interface PropertyPhotosPreviewFragment_GeneratedInjector {
  void injectPropertyPhotosPreviewFragment(PropertyPhotosPreviewFragment fragment);
}
