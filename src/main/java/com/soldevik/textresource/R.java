package com.soldevik.textresource;

public final class R {
  private R() {}
}
