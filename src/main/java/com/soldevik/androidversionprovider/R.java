package com.soldevik.androidversionprovider;

public final class R {
    private R() {}
}
