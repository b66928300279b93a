/* Stand-in for the Google Mobile Ads SDK's entry point: no network; initialisation completes at once. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialize(context);
        listener.onInitializationComplete(new InitializationStatus());
    }
}
