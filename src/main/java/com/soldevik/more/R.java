package com.soldevik.more;

public final class R {
    private R() {
    }
}
