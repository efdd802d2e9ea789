package com.soldevik.cache;

public final class R {
  private R() {}
}
