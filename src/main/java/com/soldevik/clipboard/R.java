package com.soldevik.clipboard;

public final class R {
  private R() {}
}
