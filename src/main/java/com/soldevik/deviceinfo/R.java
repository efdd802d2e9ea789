package com.soldevik.deviceinfo;

public final class R {
  private R() {
  }
}
