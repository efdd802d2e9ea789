package com.soldevik.inlinemessage.compose;

public final class R {
  private R() {
  }
}
