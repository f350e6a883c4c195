package com.aldenix.zmjx.network;

public final class R  {
    // prevent instantiation
    private R() {
    }
}
