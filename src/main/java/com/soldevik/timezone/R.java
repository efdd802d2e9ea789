package com.soldevik.timezone;

public final class R {
  private R() {}
}
