/*
 * Reports the device position from the newest last-known fix among the enabled providers, without
 * asking for a fresh one, plus a city name from reverse geocoding. startLocationUpdates runs on
 * the calling thread and calls exactly one listener method: failure when no fix is found,
 * otherwise success with the location and an address.
 */
package com.example.yjf.tata.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.example.yjf.tata.App;

import java.util.List;
import java.util.Locale;

/**
 * 系统定位：取最近一次定位和它的地址，取不到时回调失败。
 */
public class LocationAddressManagerUtil {

    private static LocationAddressManagerUtil instance;

    public interface LocationManagerListener {
        void onSuccessLocationListener(LocationManager locationManager, Location location, double longitude, double latitude, String locationAddress);

        void onFailureLocationListener();
    }

    public static synchronized LocationAddressManagerUtil getInstance() {
        if (instance == null) {
            instance = new LocationAddressManagerUtil();
        }
        return instance;
    }

    public void startLocationUpdates(LocationManagerListener listener) {
        LocationManager locationManager = (LocationManager) App.context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        if (locationManager != null) {
            // getProviders(true) lists only enabled providers. Each one's cached fix is compared,
            // and the one with the latest timestamp wins.
            for (String provider : locationManager.getProviders(true)) {
                try {
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null && (location == null || last.getTime() > location.getTime())) {
                        location = last;
                    }
                } catch (SecurityException e) {
                    LogUtil.e("LocationAddressManagerUtil", "no location permission");
                }
            }
        }
        if (location == null) {
            listener.onFailureLocationListener();
            return;
        }
        // A saved preference serves as the address when geocoding fails or gives no locality.
        String address = PrefUtils.getParameter("xiangxi_address");
        try {
            // Geocoder runs on the calling thread and may wait on a lookup; only one result is
            // requested.
            List<Address> list = new Geocoder(App.context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // Only a non-null locality replaces the saved address.
            if (list != null && !list.isEmpty() && list.get(0).getLocality() != null) {
                address = list.get(0).getLocality();
            }
        } catch (Exception e) {
            LogUtil.e("LocationAddressManagerUtil", "" + e.getMessage());
        }
        // Longitude and latitude are passed on their own as well as inside location.
        listener.onSuccessLocationListener(locationManager, location, location.getLongitude(), location.getLatitude(), address);
    }
}
