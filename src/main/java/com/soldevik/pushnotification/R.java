package com.soldevik.pushnotification;

public final class R {
  private R() {}
}
