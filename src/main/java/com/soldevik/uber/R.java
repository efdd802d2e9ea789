package com.soldevik.uber;

public final class R {
  private R() {}
}
