package com.soldevik.connectivity;

public final class R {
  private R() {}
}
