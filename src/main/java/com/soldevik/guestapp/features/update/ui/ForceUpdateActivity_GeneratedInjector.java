/*
 * Declares the method Hilt calls to inject dependencies into ForceUpdateActivity.
 */
package com.soldevik.guestapp.features.update.ui;

public interface ForceUpdateActivity_GeneratedInjector {
  void injectForceUpdateActivity(ForceUpdateActivity forceUpdateActivity);
}
