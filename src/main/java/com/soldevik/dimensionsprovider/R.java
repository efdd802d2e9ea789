package com.soldevik.dimensionsprovider;

public final class R {
  private R() {
  }
}
