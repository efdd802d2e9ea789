package com.soldevik.guestapp.core.analytics;

public final class R {
  private R() {
  }
}
