package com.soldevik.numberformatter;

public final class R {
  private R() {}
}
