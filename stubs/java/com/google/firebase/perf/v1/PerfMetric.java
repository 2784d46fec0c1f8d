// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): v1.PerfMetric, the message that
// carries one metric, and its Builder (holding the message being built in instance). z(message, metric) sets the
// carried metric, under its obfuscated name (the metric f_2 may be a gauge or a network request metric).
package com.google.firebase.perf.v1;

public class PerfMetric {
    private f_2 metric;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void z(PerfMetric message, f_2 metric) {
        message.metric = metric;
    }

    public f_2 getMetric() {
        return metric;
    }

    public static class Builder {
        public PerfMetric instance = new PerfMetric();
        private boolean built;

        public void copyOnWrite() {
            if (built) {
                PerfMetric copy = new PerfMetric();
                copy.metric = instance.metric;
                instance = copy;
                built = false;
            }
        }

        public PerfMetric build() {
            built = true;
            return instance;
        }
    }
}
