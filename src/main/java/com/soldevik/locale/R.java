package com.soldevik.locale;

public final class R {
  private R() {
  }
}
