// Stand-in for the fused location provider of Google Play services (no Play services here): it hands on to the platform's GPS provider.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
