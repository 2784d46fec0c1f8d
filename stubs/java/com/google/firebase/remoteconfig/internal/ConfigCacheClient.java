// Stand-in for firebase-config (com.google.firebase:firebase-config, Remote Config, not served here): internal.ConfigCacheClient, the cache of activated config.
package com.google.firebase.remoteconfig.internal;

public class ConfigCacheClient {
}
