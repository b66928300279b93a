/* Stand-in for the ads SDK's banner size, in dp. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The full width given, at a standard banner's height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Always 50 high, unlike the SDK, which picks the height for the device.
        return new AdSize(width, 50);
    }
}
