package com.soldevik.support.cleaning.rules.ui;

/**
 * Declares the injection hook through which Hilt fills CleaningRulesFragment's injected members.
 */
public interface CleaningRulesFragment_GeneratedInjector {
  void injectCleaningRulesFragment(CleaningRulesFragment cleaningRulesFragment);
}
