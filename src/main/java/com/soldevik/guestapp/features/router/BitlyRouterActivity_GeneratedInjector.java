package com.soldevik.guestapp.features.router;

// Enables injection for BitlyRouterActivity.
public interface BitlyRouterActivity_GeneratedInjector {
  /**
   * Must run before the activity reads its logger field.
   */
  void injectBitlyRouterActivity(BitlyRouterActivity activity);
}
