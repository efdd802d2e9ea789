package com.soldevik.bottomsheet.fragment;

public final class R {
  private R() {}
}
