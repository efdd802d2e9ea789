/*
 * Sets a MyPlaceFragment's general Navigator and its MyPlaceNavigator from two providers. On each
 * injectMembers call it takes one value per provider and passes it to a static setter, which
 * assigns the package-visible field directly. The setters can also be used alone to assign a
 * single field without touching the providers.
 */
package com.soldevik.myplace.ui;

import com.soldevik.guestapp.features.myplace.MyPlaceNavigator;
import com.soldevik.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPlaceFragment_MembersInjector implements MembersInjector<MyPlaceFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<MyPlaceNavigator> myPlaceNavigatorProvider;

  public MyPlaceFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<MyPlaceNavigator> myPlaceNavigatorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.myPlaceNavigatorProvider = myPlaceNavigatorProvider;
  }

  public static MembersInjector<MyPlaceFragment> create(Provider<Navigator> navigatorProvider,
      Provider<MyPlaceNavigator> myPlaceNavigatorProvider) {
    return new MyPlaceFragment_MembersInjector(navigatorProvider, myPlaceNavigatorProvider);
  }

  @Override
  public void injectMembers(MyPlaceFragment instance) {
    // Navigator is assigned first, so if its provider throws, myPlaceNavigator keeps its previous
    // value.
    injectNavigator(instance, navigatorProvider.get());
    injectMyPlaceNavigator(instance, myPlaceNavigatorProvider.get());
  }

  public static void injectNavigator(MyPlaceFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectMyPlaceNavigator(MyPlaceFragment instance,
      MyPlaceNavigator myPlaceNavigator) {
    instance.myPlaceNavigator = myPlaceNavigator;
  }
}
