/*
 * Fills a HomeRouterFragment's four navigator fields from providers that are stored once at
 * construction and never reassigned. A caller either builds an injector through create and calls
 * injectMembers, or calls the static inject methods directly with values it already holds.
 * injectMembers asks each provider for one value and hands it to the matching static setter, so
 * both paths end in the same plain field writes.
 */
package com.soldevik.guestapp.features.home.navigation;

import com.soldevik.guestapp.features.movein.MoveInNavigator;
import com.soldevik.guestapp.features.myplace.MyPlaceNavigator;
import com.soldevik.inbox.InboxNavigator;
import com.soldevik.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRouterFragment_MembersInjector implements MembersInjector<HomeRouterFragment> {
  /**
   * Each provider is asked for a value on every injectMembers call; whether repeated calls give
   * the same navigator depends on how the provider was bound.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<InboxNavigator> inboxNavigatorProvider;

  private final Provider<MyPlaceNavigator> myPlaceNavigatorProvider;

  private final Provider<MoveInNavigator> moveInNavigatorProvider;

  public HomeRouterFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<InboxNavigator> inboxNavigatorProvider,
      Provider<MyPlaceNavigator> myPlaceNavigatorProvider,
      Provider<MoveInNavigator> moveInNavigatorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inboxNavigatorProvider = inboxNavigatorProvider;
    this.myPlaceNavigatorProvider = myPlaceNavigatorProvider;
    this.moveInNavigatorProvider = moveInNavigatorProvider;
  }

  public static MembersInjector<HomeRouterFragment> create(Provider<Navigator> navigatorProvider,
      Provider<InboxNavigator> inboxNavigatorProvider,
      Provider<MyPlaceNavigator> myPlaceNavigatorProvider,
      Provider<MoveInNavigator> moveInNavigatorProvider) {
    return new HomeRouterFragment_MembersInjector(navigatorProvider, inboxNavigatorProvider, myPlaceNavigatorProvider, moveInNavigatorProvider);
  }

  /**
   * Fetches and assigns in the order navigator, inbox, my place, move in; if a provider throws,
   * the fields before it are already set and those after it stay untouched.
   */
  @Override
  public void injectMembers(HomeRouterFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectInboxNavigator(instance, inboxNavigatorProvider.get());
    injectMyPlaceNavigator(instance, myPlaceNavigatorProvider.get());
    injectMoveInNavigator(instance, moveInNavigatorProvider.get());
  }

  /**
   * Writes the fragment's field directly, so that field must be visible to this package; the value
   * is stored as given, with no null check.
   */
  public static void injectNavigator(HomeRouterFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectInboxNavigator(HomeRouterFragment instance,
      InboxNavigator inboxNavigator) {
    instance.inboxNavigator = inboxNavigator;
  }

  public static void injectMyPlaceNavigator(HomeRouterFragment instance,
      MyPlaceNavigator myPlaceNavigator) {
    instance.myPlaceNavigator = myPlaceNavigator;
  }

  public static void injectMoveInNavigator(HomeRouterFragment instance,
      MoveInNavigator moveInNavigator) {
    instance.moveInNavigator = moveInNavigator;
  }
}
