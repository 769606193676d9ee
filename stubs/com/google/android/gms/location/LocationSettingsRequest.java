// Stand-in for the fused location provider of Google Play services (no Play services here): it hands on to the platform's GPS provider.
package com.google.android.gms.location;

/** Every request here needs the GPS provider, so the settings check needs no more than that. */
public final class LocationSettingsRequest {
    public static final class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
