package com.soldevik.login.tenant;

public final class R {
  private R() {
    // private construction
  }
}
