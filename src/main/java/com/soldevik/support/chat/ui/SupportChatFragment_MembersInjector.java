/*
 * Fills three fields of an existing SupportChatFragment from Dagger providers: a general
 * navigator, a support navigator and a file picker navigator. A caller builds the injector with
 * one provider per field, through create or the constructor, and then calls injectMembers on a
 * fragment. Each call asks every provider once and passes the value to the matching static inject
 * method, which assigns the fragment field directly. Those static methods can also be called alone
 * to set a single field.
 */
package com.soldevik.support.chat.ui;

import com.soldevik.filepicker.navigator.FilePickerNavigator;
import com.soldevik.navigation.Navigator;
import com.soldevik.support.SupportNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportChatFragment_MembersInjector implements MembersInjector<SupportChatFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SupportNavigator> supportNavigatorProvider;

  private final Provider<FilePickerNavigator> filePickerNavigatorProvider;

  public SupportChatFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SupportNavigator> supportNavigatorProvider,
      Provider<FilePickerNavigator> filePickerNavigatorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.supportNavigatorProvider = supportNavigatorProvider;
    this.filePickerNavigatorProvider = filePickerNavigatorProvider;
  }

  public static MembersInjector<SupportChatFragment> create(Provider<Navigator> navigatorProvider,
      Provider<SupportNavigator> supportNavigatorProvider,
      Provider<FilePickerNavigator> filePickerNavigatorProvider) {
    return new SupportChatFragment_MembersInjector(navigatorProvider, supportNavigatorProvider, filePickerNavigatorProvider);
  }

  @Override
  public void injectMembers(SupportChatFragment instance) {
    // The fragment must already exist, because this only assigns fields and never constructs it;
    // the fields are set in the order shown, and the fragment's fields must be reachable from this
    // package.
    injectNavigator(instance, navigatorProvider.get());
    injectSupportNavigator(instance, supportNavigatorProvider.get());
    injectFilePickerNavigator(instance, filePickerNavigatorProvider.get());
  }

  public static void injectNavigator(SupportChatFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSupportNavigator(SupportChatFragment instance,
      SupportNavigator supportNavigator) {
    instance.supportNavigator = supportNavigator;
  }

  public static void injectFilePickerNavigator(SupportChatFragment instance,
      FilePickerNavigator filePickerNavigator) {
    instance.filePickerNavigator = filePickerNavigator;
  }
}
