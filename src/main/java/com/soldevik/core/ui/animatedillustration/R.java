package com.soldevik.core.ui.animatedillustration;

public final class R {

  private R() {
    // Private constructor that disallows instantiation of the class.
  }
}
