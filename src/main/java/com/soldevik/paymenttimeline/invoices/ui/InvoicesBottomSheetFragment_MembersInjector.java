/*
 * Fills the navigator field of an InvoicesBottomSheetFragment with a value from a Navigator
 * provider, either through injectMembers or through the static injectNavigator.
 */
package com.soldevik.paymenttimeline.invoices.ui;

import com.soldevik.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoicesBottomSheetFragment_MembersInjector implements MembersInjector<InvoicesBottomSheetFragment> {
  private final Provider<Navigator> navigatorProvider;

  public InvoicesBottomSheetFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<InvoicesBottomSheetFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new InvoicesBottomSheetFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(InvoicesBottomSheetFragment instance) {
    // Fetches a Navigator on every injection, so each fragment gets whatever the provider returns
    // at that moment.
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the field directly from another class, so the fragment's navigator field must not be
   * private.
   */
  public static void injectNavigator(InvoicesBottomSheetFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
