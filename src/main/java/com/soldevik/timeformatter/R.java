package com.soldevik.timeformatter;

public final class R {
  private R() {}
}
