/*
 * Reads the device's last known position and reverse-geocodes it into coordinates and an address,
 * through a process-wide singleton. getInstance always stores the application context, so the
 * instance never keeps the activity or service it was called from. getProvince tries the GPS
 * provider first, falls back to the network provider, and fills what it can of a four-slot string
 * array.
 */
package com.prilania.toolbox.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;

public class GPSUtils {
    private static GPSUtils instance;
    private final Context context;

    private GPSUtils(Context context) {
        this.context = context;
    }

    public static synchronized GPSUtils getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Compares by identity against the application context. A new instance is built only on
        // first use or when that context object changes, so callers passing different activities
        // share one instance.
        if (instance == null || instance.context != app) {
            instance = new GPSUtils(app);
        }
        return instance;
    }

    /**
     * {longitude, latitude, region (admin area), address line} of the last known location;
     * entries stay null when there is no location or the geocoder finds no address.
     */
    public String[] getProvince() {
        String[] result = new String[4];
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            // getLastKnownLocation throws SecurityException without location permission. The catch
            // below turns that, and an unknown provider, into the all-null result.
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // No permission or no such provider: no location.
        }
        if (location == null) {
            return result;
        }
        result[0] = String.valueOf(location.getLongitude());
        result[1] = String.valueOf(location.getLatitude());
        try {
            // Asks for at most one address. An IOException such as a failed lookup is logged and
            // leaves slots 2 and 3 null, while the coordinates stay filled.
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                result[2] = addresses.get(0).getAdminArea();
                result[3] = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
