/*
 * Fills three navigator fields of a BankTransferFragment from Dagger providers. injectMembers asks
 * each provider for a value on every call, in a fixed order, and passes it to a static setter that
 * assigns the field directly. The static setters can also be used alone to set one field. The
 * providers are kept for the injector's whole life, so a second injection asks them again rather
 * than reusing earlier values.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer;

import com.soldevik.filepicker.navigator.FilePickerNavigator;
import com.soldevik.guestapp.features.selfextension.SelfExtensionNavigator;
import com.soldevik.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankTransferFragment_MembersInjector implements MembersInjector<BankTransferFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SelfExtensionNavigator> selfExtensionNavigatorProvider;

  private final Provider<FilePickerNavigator> filePickerNavigatorProvider;

  public BankTransferFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SelfExtensionNavigator> selfExtensionNavigatorProvider,
      Provider<FilePickerNavigator> filePickerNavigatorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.selfExtensionNavigatorProvider = selfExtensionNavigatorProvider;
    this.filePickerNavigatorProvider = filePickerNavigatorProvider;
  }

  public static MembersInjector<BankTransferFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<SelfExtensionNavigator> selfExtensionNavigatorProvider,
      Provider<FilePickerNavigator> filePickerNavigatorProvider) {
    return new BankTransferFragment_MembersInjector(navigatorProvider, selfExtensionNavigatorProvider, filePickerNavigatorProvider);
  }

  @Override
  public void injectMembers(BankTransferFragment instance) {
    // The order is fixed: navigator, then self-extension navigator, then file picker; if a
    // provider throws, the fields after it stay unset.
    injectNavigator(instance, navigatorProvider.get());
    injectSelfExtensionNavigator(instance, selfExtensionNavigatorProvider.get());
    injectFilePickerNavigator(instance, filePickerNavigatorProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible to this package and not be private.
   */
  public static void injectNavigator(BankTransferFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSelfExtensionNavigator(BankTransferFragment instance,
      SelfExtensionNavigator selfExtensionNavigator) {
    instance.selfExtensionNavigator = selfExtensionNavigator;
  }

  public static void injectFilePickerNavigator(BankTransferFragment instance,
      FilePickerNavigator filePickerNavigator) {
    instance.filePickerNavigator = filePickerNavigator;
  }
}
