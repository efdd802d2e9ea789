package com.soldevik.listformatter;

public final class R {
  private R() {
  }
}
