package com.soldevik.compose.semantics;

public final class R {

  private R() {
    // Private constructor that disallows instantiation of the class.
  }
}
