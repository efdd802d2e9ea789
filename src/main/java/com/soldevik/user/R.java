package com.soldevik.user;

public final class R {
  private R() {}
}
