// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): config.ConfigurationConstants.LogSourceName, under the
// binary name its callers write: the flag of the log source the perf events go to. a = the shared flag,
// b = the log source names by remote-config value.
package com.google.firebase.perf.config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ConfigurationConstants$LogSourceName {
    public static ConfigurationConstants$LogSourceName a;
    public static final Map<Long, String> b;

    static {
        Map<Long, String> names = new HashMap<>();
        names.put(461L, "FIREPERF_AUTOPUSH");
        names.put(462L, "FIREPERF");
        names.put(675L, "FIREPERF_INTERNAL_LOW");
        names.put(676L, "FIREPERF_INTERNAL_HIGH");
        b = Collections.unmodifiableMap(names);
    }

    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.LogSourceName";
    }
}
