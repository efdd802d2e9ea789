/*
 * Exposes KeyModule's constant through Dagger's Factory interface, using a single stateless shared
 * instance.
 */
package com.soldevik.login.loginmethods.arch.viewmodel;

import dagger.internal.Factory;

public final class LoginMethodsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginMethodsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holding the instance in a nested class delays its creation until the first create() call,
    // and JVM class initialization makes that creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginMethodsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LoginMethodsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginMethodsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
