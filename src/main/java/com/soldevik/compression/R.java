package com.soldevik.compression;

public final class R {
  private R() {}
}
