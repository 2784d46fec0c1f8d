// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): v1.PerfMetric under its obfuscated name: E() = newBuilder,
// z(metric, m) = set the carried metric; the builder b_2 holds the message being built in b, o() = copyOnWrite.
package com.google.firebase.perf.v1;

public class g_2 {
    private f_2 metric;

    public static b_2 E() {
        return new b_2();
    }

    public static void z(g_2 message, f_2 metric) {
        message.metric = metric;
    }

    public f_2 getMetric() {
        return metric;
    }

    public static class b_2 {
        public g_2 b = new g_2();
        private boolean built;

        public void o() {
            if (built) {
                g_2 copy = new g_2();
                copy.metric = b.metric;
                b = copy;
                built = false;
            }
        }

        public g_2 build() {
            built = true;
            return b;
        }
    }
}
