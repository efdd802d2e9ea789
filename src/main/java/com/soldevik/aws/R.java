package com.soldevik.aws;

public final class R {

  private R() {
    // Private constructor that disallows instantiation of the class.
  }
}
