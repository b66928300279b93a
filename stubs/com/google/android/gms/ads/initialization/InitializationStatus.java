/* Stand-in for the ads SDK's initialisation status: there are no adapters to report on. */
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
