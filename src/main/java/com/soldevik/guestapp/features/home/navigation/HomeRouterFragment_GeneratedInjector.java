/*
 * Declares the one method through which a component injects a HomeRouterFragment's fields.
 */
package com.soldevik.guestapp.features.home.navigation;

public interface HomeRouterFragment_GeneratedInjector {

  void injectHomeRouterFragment(HomeRouterFragment fragment);

}
