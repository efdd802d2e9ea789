package com.soldevik.broadcastreceiver;

public final class R {
  private R() {}
}
