package com.soldevik.authentication;

public final class R {
    private R() {
        /* no-op */
    }
}
