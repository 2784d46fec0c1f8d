// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): config.ConfigResolver, the one
// object that resolves perf settings; its values come from RemoteConfigManager, which here gives the defaults.
package com.google.firebase.perf.config;

public class ConfigResolver {
    private static final ConfigResolver instance = new ConfigResolver();

    public static ConfigResolver getInstance() {
        return instance;
    }
}
