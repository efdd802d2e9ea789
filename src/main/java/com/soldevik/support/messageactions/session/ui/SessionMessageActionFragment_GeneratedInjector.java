package com.soldevik.support.messageactions.session.ui;

/**
 * Entry point the component implements to fill SessionMessageActionFragment's injected fields.
 */
public interface SessionMessageActionFragment_GeneratedInjector {
  void injectSessionMessageActionFragment(SessionMessageActionFragment sessionMessageActionFragment);
}
