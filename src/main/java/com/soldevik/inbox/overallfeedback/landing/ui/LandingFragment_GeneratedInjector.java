/*
 * Declares the component hook that fills a LandingFragment's injected fields.
 */
package com.soldevik.inbox.overallfeedback.landing.ui;

public interface LandingFragment_GeneratedInjector {
  void injectLandingFragment(LandingFragment landingFragment);
}
