/*
 * Fills a SupportSessionFragment's three navigator fields from Dagger providers. The constructor
 * or create stores one provider per field. injectMembers then pulls a value from each provider and
 * hands it to the matching static setter. The setters write the fields directly, so those fields
 * cannot be private. The setters can also be called on their own, without providers.
 */
package com.soldevik.support.session.ui;

import com.soldevik.filepicker.navigator.FilePickerNavigator;
import com.soldevik.navigation.Navigator;
import com.soldevik.support.SupportNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportSessionFragment_MembersInjector implements MembersInjector<SupportSessionFragment> {
  private final Provider<SupportNavigator> supportNavigatorProvider;

  private final Provider<FilePickerNavigator> filePickerNavigatorProvider;

  private final Provider<Navigator> navigatorProvider;

  public SupportSessionFragment_MembersInjector(Provider<SupportNavigator> supportNavigatorProvider,
      Provider<FilePickerNavigator> filePickerNavigatorProvider,
      Provider<Navigator> navigatorProvider) {
    this.supportNavigatorProvider = supportNavigatorProvider;
    this.filePickerNavigatorProvider = filePickerNavigatorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SupportSessionFragment> create(
      Provider<SupportNavigator> supportNavigatorProvider,
      Provider<FilePickerNavigator> filePickerNavigatorProvider,
      Provider<Navigator> navigatorProvider) {
    return new SupportSessionFragment_MembersInjector(supportNavigatorProvider, filePickerNavigatorProvider, navigatorProvider);
  }

  /**
   * Each call asks every provider again, so whether instances are shared depends on how those
   * providers are scoped. The fields are set in this order: support navigator, file picker
   * navigator, then navigator.
   */
  @Override
  public void injectMembers(SupportSessionFragment instance) {
    injectSupportNavigator(instance, supportNavigatorProvider.get());
    injectFilePickerNavigator(instance, filePickerNavigatorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectSupportNavigator(SupportSessionFragment instance,
      SupportNavigator supportNavigator) {
    instance.supportNavigator = supportNavigator;
  }

  public static void injectFilePickerNavigator(SupportSessionFragment instance,
      FilePickerNavigator filePickerNavigator) {
    instance.filePickerNavigator = filePickerNavigator;
  }

  /**
   * Overwrites any navigator already set on the fragment.
   */
  public static void injectNavigator(SupportSessionFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
