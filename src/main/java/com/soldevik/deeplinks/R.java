package com.soldevik.deeplinks;

public final class R {
  private R() {
  }
}
