/*
 * Declares a single method that injects dependencies into a given SplashActivity.
 */
package com.soldevik.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);

}
