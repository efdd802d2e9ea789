package com.soldevik.playservices;

public final class R {
  private R() {}
}
