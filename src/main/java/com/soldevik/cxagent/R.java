package com.soldevik.cxagent;

public final class R {
  private R() {
  }
}
