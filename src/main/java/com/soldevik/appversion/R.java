package com.soldevik.appversion;

public final class R {
    private R() {
        /* no-op */
    }
}
