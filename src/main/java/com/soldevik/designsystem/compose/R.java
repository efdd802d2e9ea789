package com.soldevik.designsystem.compose;

public final class R {
  private R() {
  }
}
