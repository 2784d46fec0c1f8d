// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): config.RemoteConfigManager, the perf settings fetched with
// Firebase Remote Config. Remote Config is not served here either, so no remote value is ever fetched and every
// key gives its default.
package com.google.firebase.perf.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    /** Values fetched from Remote Config, by key. */
    private final Map<String, Object> fetched = new ConcurrentHashMap<>();

    public static RemoteConfigManager getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getRemoteConfigValueOrDefault(String key, T defaultValue) {
        Object value = fetched.get(key);
        if (value == null || defaultValue == null || !defaultValue.getClass().isInstance(value)) return defaultValue;
        return (T) value;
    }
}
