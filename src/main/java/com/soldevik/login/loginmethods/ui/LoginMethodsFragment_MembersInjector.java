/*
 * Fills the navigator and googleSignInClient fields of a LoginMethodsFragment, each from its own
 * Provider. injectMembers sets both fields. The static per-field methods let callers set one field
 * with a value they already hold.
 */
package com.soldevik.login.loginmethods.ui;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.soldevik.login.LoginNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginMethodsFragment_MembersInjector implements MembersInjector<LoginMethodsFragment> {
  private final Provider<LoginNavigator> navigatorProvider;

  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  public LoginMethodsFragment_MembersInjector(Provider<LoginNavigator> navigatorProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider) {
    this.navigatorProvider = navigatorProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
  }

  public static MembersInjector<LoginMethodsFragment> create(
      Provider<LoginNavigator> navigatorProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider) {
    return new LoginMethodsFragment_MembersInjector(navigatorProvider, googleSignInClientProvider);
  }

  @Override
  public void injectMembers(LoginMethodsFragment instance) {
    // Each field gets its own get() call on every injection. The navigator is set before the
    // sign-in client, but neither setter reads the other field, so the order carries no
    // dependency.
    injectNavigator(instance, navigatorProvider.get());
    injectGoogleSignInClient(instance, googleSignInClientProvider.get());
  }

  public static void injectNavigator(LoginMethodsFragment instance, LoginNavigator navigator) {
    // Both setters write fields directly, so those fields must stay non-private and reachable from
    // this package.
    instance.navigator = navigator;
  }

  public static void injectGoogleSignInClient(LoginMethodsFragment instance,
      GoogleSignInClient googleSignInClient) {
    instance.googleSignInClient = googleSignInClient;
  }
}
