/*
 * Registers one location listener at a time through static LocationManager state. register picks
 * the best enabled provider for fine, no-cost, low-power location. It delivers that provider's
 * last known fix synchronously, then replaces any earlier listener with a wrapper that forwards
 * updates and status changes to the caller's callback. unregister removes the active wrapper.
 * getLocality looks up a city name with Geocoder, and openGpsSettings opens the system location
 * settings.
 */
package ljt.com.ypsq.utils;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Location updates through LocationManager, city names through Geocoder.
 */
public class LocationUtils {

    private static LocationManager locationManager;
    private static MyLocationListener myLocationListener;

    public interface OnLocationChangeListener {
        /**
         * Called at most once per register call, synchronously, and before any live update.
         */
        void getLastKnownLocation(Location location);

        void onLocationChanged(Location location);

        void onStatusChanged(String provider, int status, Bundle extras);
    }

    /**
     * @param minTime     最小时间间隔(毫秒)
     * @param minDistance 最小位移(米)
     * @return 是否注册成功
     */
    public static boolean register(Context context, long minTime, long minDistance, OnLocationChangeListener listener) {
        if (listener == null) return false;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return false;
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // The true argument limits the choice to enabled providers. A null result means none
        // matches, and register reports failure.
        String provider = locationManager.getBestProvider(criteria, true);
        if (provider == null) return false;
        try {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) listener.getLastKnownLocation(location);
            // Any earlier registration is removed first, so only the latest caller receives
            // updates.
            unregister();
            myLocationListener = new MyLocationListener(listener);
            locationManager.requestLocationUpdates(provider, minTime, minDistance, myLocationListener);
        } catch (SecurityException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static void unregister() {
        if (locationManager != null && myLocationListener != null) {
            locationManager.removeUpdates(myLocationListener);
            // Set to null so a second unregister call does nothing.
            myLocationListener = null;
        }
    }

    //城市名
    public static String getLocality(Context context, double latitude, double longitude) {
        try {
            // getFromLocation runs synchronously and only the first match is used. Its locality
            // may be null. An empty result or an IOException returns an empty string.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                return addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void openGpsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The flag is always added, so any context can be passed in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static class MyLocationListener implements LocationListener {
        private OnLocationChangeListener listener;

        MyLocationListener(OnLocationChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onLocationChanged(Location location) {
            listener.onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            listener.onStatusChanged(provider, status, extras);
        }

        /**
         * Changes to a provider's enabled state are not passed on to the callback.
         */
        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
