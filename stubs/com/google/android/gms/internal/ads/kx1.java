/* Stand-in for Kotlin's check of a late-initialised property: reading one that is not set throws. */
package com.google.android.gms.internal.ads;

public final class kx1 {
    public static void s(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
