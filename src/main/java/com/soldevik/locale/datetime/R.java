package com.soldevik.locale.datetime;

public final class R {
  private R() {
  }
}
