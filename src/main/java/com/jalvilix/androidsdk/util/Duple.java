/*
 * Holds two values; both fields are final and set only by the constructor.
 */
package com.jalvilix.androidsdk.util;

/**
 * Two values carried together.
 */
public class Duple<A, B> {

    public final A f1;
    public final B f2;

    public Duple(A f1, B f2) {
        this.f1 = f1;
        this.f2 = f2;
    }
}
