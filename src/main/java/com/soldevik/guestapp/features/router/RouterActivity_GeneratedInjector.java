package com.soldevik.guestapp.features.router;

// Enables injection for RouterActivity.
public interface RouterActivity_GeneratedInjector {
  /**
   * Must run before the activity reads its navigator field.
   */
  void injectRouterActivity(RouterActivity activity);
}
