/*
 * Fills a MoveInHelpFragment's three fields from providers it holds from construction onward.
 * injectMembers asks each provider for a value and passes it to a static setter: navigator first,
 * then move-in navigator, then analytics tracker. The static setters can also be called directly
 * with ready-made values. They assign the fragment's fields directly, so those fields must be
 * visible from this package.
 */
package com.soldevik.guestapp.features.movein.help;

import com.soldevik.guestapp.features.movein.MoveInNavigator;
import com.soldevik.guestapp.features.movein.analytics.MoveInAnalyticsTracker;
import com.soldevik.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoveInHelpFragment_MembersInjector implements MembersInjector<MoveInHelpFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<MoveInNavigator> moveInNavigatorProvider;

  private final Provider<MoveInAnalyticsTracker> moveInAnalyticsTrackerProvider;

  public MoveInHelpFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<MoveInNavigator> moveInNavigatorProvider,
      Provider<MoveInAnalyticsTracker> moveInAnalyticsTrackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.moveInNavigatorProvider = moveInNavigatorProvider;
    this.moveInAnalyticsTrackerProvider = moveInAnalyticsTrackerProvider;
  }

  /**
   * Only wraps the constructor; the providers are not asked for values until injectMembers runs.
   */
  public static MembersInjector<MoveInHelpFragment> create(
      Provider<Navigator> navigatorProvider, Provider<MoveInNavigator> moveInNavigatorProvider,
      Provider<MoveInAnalyticsTracker> moveInAnalyticsTrackerProvider) {
    return new MoveInHelpFragment_MembersInjector(navigatorProvider, moveInNavigatorProvider, moveInAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(MoveInHelpFragment instance) {
    // Each get() runs at injection time, so a provider that creates new objects gives every
    // injected fragment its own instance.
    injectNavigator(instance, navigatorProvider.get());
    injectMoveInNavigator(instance, moveInNavigatorProvider.get());
    injectMoveInAnalyticsTracker(instance, moveInAnalyticsTrackerProvider.get());
  }

  /**
   * Plain assignment with no null check, so whatever the caller passes ends up in the field.
   */
  public static void injectNavigator(MoveInHelpFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectMoveInNavigator(MoveInHelpFragment instance,
      MoveInNavigator moveInNavigator) {
    instance.moveInNavigator = moveInNavigator;
  }

  public static void injectMoveInAnalyticsTracker(MoveInHelpFragment instance,
      MoveInAnalyticsTracker moveInAnalyticsTracker) {
    instance.moveInAnalyticsTracker = moveInAnalyticsTracker;
  }
}
