package com.soldevik.androidpermissionprovider;

public final class R {
    private R() {
        /* no-op */
    }
}
