package com.soldevik.models;

public final class R {
    private R() {
    }
}
