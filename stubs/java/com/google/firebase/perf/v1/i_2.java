// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): v1.TraceMetric under its obfuscated name: R() = newBuilder,
// B = addAllSubtraces, C = mutable custom attributes, D = addPerfSessions. The builder b_2 holds the message being
// built in b: t = setName, r = setClientStartTimeUs, s = setDurationUs, p = addSubtraces, q = putCounter,
// o() = copyOnWrite, k() = build.
package com.google.firebase.perf.v1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class i_2 {
    private String name = "";
    private long clientStartTimeUs;
    private long durationUs;
    private final List<i_2> subtraces = new ArrayList<>();
    private final Map<String, Long> counters = new LinkedHashMap<>();
    private final Map<String, String> customAttributes = new LinkedHashMap<>();
    private final List<PerfSession> perfSessions = new ArrayList<>();

    public static b_2 R() {
        return new b_2();
    }

    public static void B(i_2 message, Iterable<? extends i_2> values) {
        for (i_2 value : values) message.subtraces.add(value);
    }

    public static Map<String, String> C(i_2 message) {
        return message.customAttributes;
    }

    public static void D(i_2 message, PerfSession value) {
        message.perfSessions.add(value);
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

    public List<i_2> getSubtracesList() {
        return subtraces;
    }

    private i_2 copy() {
        i_2 c = new i_2();
        c.name = name;
        c.clientStartTimeUs = clientStartTimeUs;
        c.durationUs = durationUs;
        c.subtraces.addAll(subtraces);
        c.counters.putAll(counters);
        c.customAttributes.putAll(customAttributes);
        c.perfSessions.addAll(perfSessions);
        return c;
    }

    public static class b_2 {
        public i_2 b = new i_2();
        private boolean built;

        public void o() {
            if (built) {
                b = b.copy();
                built = false;
            }
        }

        public b_2 t(String name) {
            o();
            b.name = name;
            return this;
        }

        public b_2 r(long clientStartTimeUs) {
            o();
            b.clientStartTimeUs = clientStartTimeUs;
            return this;
        }

        public b_2 s(long durationUs) {
            o();
            b.durationUs = durationUs;
            return this;
        }

        public b_2 p(i_2 subtrace) {
            o();
            b.subtraces.add(subtrace);
            return this;
        }

        public b_2 q(long value, String counterName) {
            o();
            b.counters.put(counterName, value);
            return this;
        }

        public i_2 k() {
            built = true;
            return b;
        }
    }
}
