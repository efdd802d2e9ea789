/*
 * Sets the navigator field of a MagicLinkResultFragment. The constructor and create only store the
 * LoginNavigator provider. injectMembers asks that provider for a navigator at injection time and
 * hands it to the static injectNavigator, which assigns it.
 */
package com.soldevik.login.magiclinksuccess.ui;

import com.soldevik.login.LoginNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MagicLinkResultFragment_MembersInjector implements MembersInjector<MagicLinkResultFragment> {
  private final Provider<LoginNavigator> navigatorProvider;

  public MagicLinkResultFragment_MembersInjector(Provider<LoginNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MagicLinkResultFragment> create(
      Provider<LoginNavigator> navigatorProvider) {
    return new MagicLinkResultFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(MagicLinkResultFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(MagicLinkResultFragment instance, LoginNavigator navigator) {
    // Writes the field directly, so navigator cannot be private and must be visible from this
    // package. It stays unset until injection runs.
    instance.navigator = navigator;
  }
}
