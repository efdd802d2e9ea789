package com.soldevik.synchronization;

public final class R {
  private R() {}
}
