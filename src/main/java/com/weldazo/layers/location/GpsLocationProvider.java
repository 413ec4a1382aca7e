/*
 * Receives fixes from the Android LocationManager, keeps only GPS and network ones, and forwards
 * them to a primary and an optional secondary consumer. startLocationProvider stores the primary
 * consumer and registers this object with every enabled provider; stopLocationProvider unregisters
 * it. Each fix is checked against the service bounds first, where an out-of-bounds fix sends null
 * to both consumers and clears the cached fix, and then against a LocationFilter before being
 * cached and delivered. getLastBestLocation reads the system's cached fixes and leaves the cached
 * field alone.
 */
package com.weldazo.layers.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.weldazo.util.BoundingBoxE6;
import com.weldazo.util.GeoPoint;
import com.weldazo.util.LocationFilter;

import java.util.List;

/**
 * A location provider backed by the Android LocationManager; only GPS and network fixes are
 * passed on to the consumers.
 */
public class GpsLocationProvider implements IMyLocationProvider, LocationListener {

    private IMyLocationConsumer consumer;
    private final LocationManager locationManager;
    /**
     * Returned by getLastKnownLocation; null until a fix is accepted, and reset to null whenever a
     * fix lands outside the service bounds.
     */
    private Location lastLocation;

    private final LocationFilter locationFilter = new LocationFilter();

    /**
     * Read only when startLocationProvider registers, so changing this or the distance afterwards
     * takes effect on the next start.
     */
    private long locationUpdateMinTime = 0;
    private float locationUpdateMinDistance = 0.0f;

    private IMyLocationConsumer secondaryConsumer;
    
    public GpsLocationProvider(final Context context) {
        locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Fixes newer than minTime compete on accuracy; an older fix is taken only while no newer one
     * has qualified, and then the latest such fix wins. Example with minTime 500: gps at time 1000
     * with accuracy 10 beats network at 900 with accuracy 50; if both were older than 500, the
     * later one is kept. A fix timed exactly at minTime is never chosen, and null comes back when
     * no provider has a cached fix.
     */
    public Location getLastBestLocation(final long minTime) {
        final List<String> providers = locationManager.getAllProviders();
        long bestTime = Long.MIN_VALUE;
        float bestAccuracy = Float.MAX_VALUE;
        Location bestLocation = null;

        for (final String provider : providers) {
            final Location location = locationManager
                    .getLastKnownLocation(provider);
            if (location != null) {
                final float accuracy = location.getAccuracy();
                final long time = location.getTime();

                if ((time > minTime && accuracy < bestAccuracy)) {
                    bestLocation = location;
                    bestAccuracy = accuracy;
                    bestTime = time;
                } else if (time < minTime && bestAccuracy == Float.MAX_VALUE
                        && time > bestTime) {
                    bestLocation = location;
                    bestTime = time;
                }
            }
        }
        return bestLocation;
    }

    @Override
    public Location getLastKnownLocation() {
        return lastLocation;
    }

    public float getLocationUpdateMinDistance() {
        return locationUpdateMinDistance;
    }

    public long getLocationUpdateMinTime() {
        return locationUpdateMinTime;
    }

    public IMyLocationConsumer getSecondaryConsumer() {
        return secondaryConsumer;
    }

    @Override
    public void onLocationChanged(final Location location) {
        if (location != null && (location.getProvider().equalsIgnoreCase(
                LocationManager.GPS_PROVIDER) ||
                location.getProvider().equalsIgnoreCase(LocationManager.NETWORK_PROVIDER))) {

            final GeoPoint currentLocation =
                    new GeoPoint(location.getLatitude(), location.getLongitude());

            // Locations outside the supported area are reported as null
            if(!BoundingBoxE6.SERVICE_BOUNDS.contains(currentLocation)){
                if (consumer != null)
                    consumer.onLocationChanged(null, this);
                if(secondaryConsumer != null) {
                    secondaryConsumer.onLocationChanged(null, this);
                }

                // The bounds test runs before the filter, so an out-of-bounds fix reaches the
                // consumers as null even when the filter would have ignored it.
                lastLocation = null;
                return;
            }

            // The filter is given the arrival time from the wall clock, not the fix's own time; an
            // ignored fix leaves the cached fix unchanged.
            if (locationFilter.shouldIgnore(location.getProvider(), System.currentTimeMillis())) {
                return;
            }

            lastLocation = location;

            // The primary consumer is notified before the secondary one, and both get the same
            // fix.
            if (consumer != null)
                consumer.onLocationChanged(location, this);
            if(secondaryConsumer != null){
                secondaryConsumer.onLocationChanged(lastLocation,this);
            }
        }
    }

    @Override
    public void onProviderDisabled(final String provider) {
        // nothing to do...
    }

    @Override
    public void onProviderEnabled(final String provider) {
        // nothing to do...
    }

    public void setLocationUpdateMinDistance(float locationUpdateMinDistance) {
        this.locationUpdateMinDistance = locationUpdateMinDistance;
    }

    public void setLocationUpdateMinTime(long locationUpdateMinTime) {
        this.locationUpdateMinTime = locationUpdateMinTime;
    }

    public void setSecondaryConsumer(IMyLocationConsumer secondaryConsumer) {
        this.secondaryConsumer = secondaryConsumer;
    }

    @Override
    public boolean startLocationProvider(final IMyLocationConsumer myLocationConsumer) {
        consumer = myLocationConsumer;
        boolean result = false;

        // Only enabled providers are registered; returns false when none is enabled, though the
        // consumer stays stored.
        final List<String> providers = locationManager.getProviders(true);
        for (final String provider : providers) {
            locationManager.requestLocationUpdates(provider, locationUpdateMinTime,
                    locationUpdateMinDistance, this);
            result = true;
        }

        return result;
    }

    @Override
    public void onStatusChanged(final String provider, final int status,
            final Bundle extras) {
        // nothing to do...
    }

    @Override
    public void stopLocationProvider() {
        // The secondary consumer is kept; removeUpdates drops every registration made at start.
        consumer = null;
        locationManager.removeUpdates(this);
    }

}
