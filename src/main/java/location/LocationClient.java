/*
 * Wraps the raw service binder in a LocationService proxy once, at construction, and keeps the
 * feature array it is given.
 */
package location;

import android.os.IBinder;

import api.ListenerKey;

import features.Feature;

import java.util.HashMap;

/**
 * A connection to the location service: the features it offers and the listener transports
 * registered through it, by key.
 */
public final class LocationClient {
    /**
     * Holds one transport per key: a second put for the same key replaces the first, and the map
     * has no locking of its own.
     */
    public final HashMap<ListenerKey, ListenerTransport> listeners = new HashMap<>();
    private final LocationService service;
    private final Feature[] features;

    public LocationClient(IBinder service, Feature[] features) {
        this.service = new LocationService(service);
        this.features = features;
    }

    public Feature[] getAvailableFeatures() {
        // Returns the array itself, so a caller's changes to it are seen here.
        return features;
    }

    public LocationService getService() {
        return service;
    }
}
