package com.soldevik.inappreview;

public final class R {
    private R() {
    }
}
