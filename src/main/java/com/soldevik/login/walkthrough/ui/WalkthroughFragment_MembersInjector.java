/*
 * Sets two fields of a WalkthroughFragment: its analytics tracker and its LoginNavigator. The
 * constructor and create only store the two providers. injectMembers resolves both at injection
 * time and passes each to its static inject method, tracker first and navigator second. Each
 * inject method can also be called alone to set just one field.
 */
package com.soldevik.login.walkthrough.ui;

import com.soldevik.login.LoginNavigator;
import com.soldevik.login.walkthrough.analytics.WalkthroughAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkthroughFragment_MembersInjector implements MembersInjector<WalkthroughFragment> {
  private final Provider<WalkthroughAnalyticsTracker> walkthroughAnalyticsTrackerProvider;

  private final Provider<LoginNavigator> navigatorProvider;

  public WalkthroughFragment_MembersInjector(
      Provider<WalkthroughAnalyticsTracker> walkthroughAnalyticsTrackerProvider,
      Provider<LoginNavigator> navigatorProvider) {
    this.walkthroughAnalyticsTrackerProvider = walkthroughAnalyticsTrackerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<WalkthroughFragment> create(
      Provider<WalkthroughAnalyticsTracker> walkthroughAnalyticsTrackerProvider,
      Provider<LoginNavigator> navigatorProvider) {
    return new WalkthroughFragment_MembersInjector(walkthroughAnalyticsTrackerProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(WalkthroughFragment instance) {
    // Both providers are queried on every injectMembers call. A fragment injected twice receives
    // whatever the providers return at that moment.
    injectWalkthroughAnalyticsTracker(instance, walkthroughAnalyticsTrackerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectWalkthroughAnalyticsTracker(WalkthroughFragment instance,
      WalkthroughAnalyticsTracker walkthroughAnalyticsTracker) {
    // Direct field assignment, so walkthroughAnalyticsTracker cannot be private and must be
    // visible from this package.
    instance.walkthroughAnalyticsTracker = walkthroughAnalyticsTracker;
  }

  public static void injectNavigator(WalkthroughFragment instance, LoginNavigator navigator) {
    // Same direct-write rule as the tracker: navigator must be non-private and reachable from this
    // package.
    instance.navigator = navigator;
  }
}
