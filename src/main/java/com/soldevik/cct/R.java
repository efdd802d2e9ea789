package com.soldevik.cct;

public final class R {
  private R() {}
}
