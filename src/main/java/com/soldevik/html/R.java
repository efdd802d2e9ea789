package com.soldevik.html;

public final class R {
    private R() {
    }
}
