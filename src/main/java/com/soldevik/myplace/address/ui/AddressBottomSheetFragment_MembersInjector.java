/*
 * Fills the navigator and uberNavigator fields of an AddressBottomSheetFragment that already
 * exists. injectMembers takes one value from each stored Provider and writes it through the static
 * helpers, which can also be called on their own. The fields are assigned directly, so they must
 * stay non-private and reachable from this package.
 */
package com.soldevik.myplace.address.ui;

import com.soldevik.navigation.Navigator;
import com.soldevik.uber.ui.navigation.UberNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBottomSheetFragment_MembersInjector implements MembersInjector<AddressBottomSheetFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<UberNavigator> uberNavigatorProvider;

  public AddressBottomSheetFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<UberNavigator> uberNavigatorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.uberNavigatorProvider = uberNavigatorProvider;
  }

  public static MembersInjector<AddressBottomSheetFragment> create(
      Provider<Navigator> navigatorProvider, Provider<UberNavigator> uberNavigatorProvider) {
    return new AddressBottomSheetFragment_MembersInjector(navigatorProvider, uberNavigatorProvider);
  }

  @Override
  public void injectMembers(AddressBottomSheetFragment instance) {
    // Navigator is set before uberNavigator, so if the second provider throws, only the first
    // field is filled.
    injectNavigator(instance, navigatorProvider.get());
    injectUberNavigator(instance, uberNavigatorProvider.get());
  }

  public static void injectNavigator(AddressBottomSheetFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUberNavigator(AddressBottomSheetFragment instance,
      UberNavigator uberNavigator) {
    instance.uberNavigator = uberNavigator;
  }
}
