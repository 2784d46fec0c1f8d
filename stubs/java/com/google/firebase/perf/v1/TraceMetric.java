// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): v1.TraceMetric, the message of
// a trace, and its Builder (the setters the app calls; copyOnWrite() copies a built message before a change).
package com.google.firebase.perf.v1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TraceMetric {
    private String name = "";
    private long clientStartTimeUs;
    private long durationUs;
    private final List<TraceMetric> subtraces = new ArrayList<>();
    private final Map<String, Long> counters = new LinkedHashMap<>();
    private final Map<String, String> customAttributes = new LinkedHashMap<>();
    private final List<PerfSession> perfSessions = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public long getClientStartTimeUs() {
        return clientStartTimeUs;
    }

    public long getDurationUs() {
        return durationUs;
    }

    /**
     * Returns the live list, which stays open to changes; protobuf-lite freezes the lists of a
     * built message, so changing them there throws.
     */
    public List<TraceMetric> getSubtracesList() {
        return subtraces;
    }

    private TraceMetric copy() {
        TraceMetric c = new TraceMetric();
        c.name = name;
        c.clientStartTimeUs = clientStartTimeUs;
        c.durationUs = durationUs;
        c.subtraces.addAll(subtraces);
        c.counters.putAll(counters);
        c.customAttributes.putAll(customAttributes);
        c.perfSessions.addAll(perfSessions);
        return c;
    }

    public static class Builder {
        private TraceMetric instance = new TraceMetric();
        private boolean built;

        private void copyOnWrite() {
            if (built) {
                instance = instance.copy();
                built = false;
            }
        }

        /**
         * Takes null here; the protobuf-lite setter throws NullPointerException on a null value.
         */
        public Builder setName(String name) {
            copyOnWrite();
            instance.name = name;
            return this;
        }

        public Builder setClientStartTimeUs(long clientStartTimeUs) {
            copyOnWrite();
            instance.clientStartTimeUs = clientStartTimeUs;
            return this;
        }

        public Builder setDurationUs(long durationUs) {
            copyOnWrite();
            instance.durationUs = durationUs;
            return this;
        }

        public Builder addSubtraces(TraceMetric subtrace) {
            copyOnWrite();
            instance.subtraces.add(subtrace);
            return this;
        }

        public Builder addAllSubtraces(Iterable<? extends TraceMetric> values) {
            copyOnWrite();
            for (TraceMetric value : values) instance.subtraces.add(value);
            return this;
        }

        public Builder putCounters(String key, long value) {
            copyOnWrite();
            instance.counters.put(key, value);
            return this;
        }

        public Builder putCustomAttributes(String key, String value) {
            copyOnWrite();
            instance.customAttributes.put(key, value);
            return this;
        }

        public Builder addPerfSessions(PerfSession value) {
            copyOnWrite();
            instance.perfSessions.add(value);
            return this;
        }

        public TraceMetric build() {
            built = true;
            return instance;
        }
    }
}
