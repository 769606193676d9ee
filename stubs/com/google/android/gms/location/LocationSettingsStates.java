// Stand-in for the fused location provider of Google Play services (no Play services here): it hands on to the platform's GPS provider.
package com.google.android.gms.location;

import android.content.Intent;

public final class LocationSettingsStates {
    private LocationSettingsStates() {
    }

    /** The resolution here is the system's location settings screen, which reports no states. */
    public static LocationSettingsStates fromIntent(Intent intent) {
        return null;
    }
}
