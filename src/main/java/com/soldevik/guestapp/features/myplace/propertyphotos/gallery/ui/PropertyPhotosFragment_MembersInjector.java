/*
 * Sets the myPlaceNavigator field of an existing PropertyPhotosFragment by direct assignment, not
 * through a constructor. injectMembers pulls the navigator from the provider and delegates to the
 * static injectMyPlaceNavigator.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.gallery.ui;

import com.soldevik.guestapp.features.myplace.MyPlaceNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyPhotosFragment_MembersInjector implements MembersInjector<PropertyPhotosFragment> {
  private final Provider<MyPlaceNavigator> myPlaceNavigatorProvider;

  public PropertyPhotosFragment_MembersInjector(
      Provider<MyPlaceNavigator> myPlaceNavigatorProvider) {
    this.myPlaceNavigatorProvider = myPlaceNavigatorProvider;
  }

  public static MembersInjector<PropertyPhotosFragment> create(
      Provider<MyPlaceNavigator> myPlaceNavigatorProvider) {
    return new PropertyPhotosFragment_MembersInjector(myPlaceNavigatorProvider);
  }

  @Override
  public void injectMembers(PropertyPhotosFragment instance) {
    // Each call takes a fresh value from the provider. Injecting the same fragment twice may swap
    // in a different navigator if the provider is unscoped.
    injectMyPlaceNavigator(instance, myPlaceNavigatorProvider.get());
  }

  public static void injectMyPlaceNavigator(PropertyPhotosFragment instance,
      MyPlaceNavigator myPlaceNavigator) {
    // The field must not be private for this assignment from the same package to compile.
    instance.myPlaceNavigator = myPlaceNavigator;
  }
}
