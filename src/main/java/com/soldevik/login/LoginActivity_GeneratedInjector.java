/*
 * Declares the single method that injects dependencies into a LoginActivity.
 */
package com.soldevik.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
