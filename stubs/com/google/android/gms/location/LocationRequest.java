// Stand-in for the fused location provider of Google Play services (no Play services here): it hands on to the platform's GPS provider.
package com.google.android.gms.location;

/** Only the GPS provider serves here, so every priority asks it alone. */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval;
    float smallestDisplacement;

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /** The platform's provider has no fastest interval: it delivers at the interval. */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setSmallestDisplacement(float metres) {
        smallestDisplacement = metres;
        return this;
    }
}
