package com.soldevik.keyboard;

public final class R {
  private R() {
  }
}
