/*
 * Declares the hook through which a component injects a HomeActivity.
 */
package com.soldevik.guestapp.features.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
