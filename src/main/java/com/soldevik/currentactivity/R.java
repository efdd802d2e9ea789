package com.soldevik.currentactivity;

public final class R {
  private R() {
  }
}
