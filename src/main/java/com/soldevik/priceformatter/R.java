package com.soldevik.priceformatter;

public final class R {
  private R() {}
}
