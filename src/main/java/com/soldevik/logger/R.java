package com.soldevik.logger;

public final class R {
  private R() {
  }
}
