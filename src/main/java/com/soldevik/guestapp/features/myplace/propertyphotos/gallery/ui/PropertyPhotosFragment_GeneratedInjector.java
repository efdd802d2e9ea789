/*
 * Declares one method that injects dependencies into a PropertyPhotosFragment.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.gallery.ui;

public interface PropertyPhotosFragment_GeneratedInjector {
  void injectPropertyPhotosFragment(PropertyPhotosFragment propertyPhotosFragment);
}
