// Stand-in for firebase-config (com.google.firebase:firebase-config, Remote Config, not served here): internal.ConfigRealtimeHttpClient: the
// stream of config updates for the listeners; e(delay), under its obfuscated name, opens it after delay milliseconds. With no
// Remote Config service to reach here, an opened stream ends at once with no update, and it is opened again only
// by the next e(delay).
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ConfigRealtimeHttpClient {
    private final Set<?> listeners;
    private final ScheduledExecutorService executor;
    private boolean streaming;

    public ConfigRealtimeHttpClient(FirebaseApp firebaseApp, FirebaseInstallationsApi firebaseInstallations, ConfigFetchHandler configFetchHandler,
               ConfigCacheClient activatedCache, Context context, String namespace, Set<?> listeners,
               ConfigMetadataClient metadataClient, ScheduledExecutorService executor) {
        this.listeners = listeners;
        this.executor = executor;
    }

    public synchronized void e(long delayMillis) {
        if (streaming || listeners.isEmpty()) return;
        streaming = true;
        executor.schedule(this::endStream, delayMillis, TimeUnit.MILLISECONDS);
    }

    private synchronized void endStream() {
        streaming = false;
    }
}
