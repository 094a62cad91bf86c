package com.peldevo.mall.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class GPSUtils {
    private final LocationManager locationManager;

    private GPSUtils(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Cheap to make: it only holds the context's LocationManager.
     */
    public static GPSUtils getInstance(Context context) {
        return new GPSUtils(context);
    }

    /**
     * The last known location of the first enabled provider that has one, or null. Callers check
     * the location permissions first.
     */
    @SuppressLint("MissingPermission")
    public Location getLocation() {
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                return location;
            }
        }
        return null;
    }
}
