package com.soldevik.extensibility;

public final class R {
  private R() {
  }
}
