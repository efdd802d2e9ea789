package com.soldevik.stickycomponent;

public final class R {
  private R() {}
}
