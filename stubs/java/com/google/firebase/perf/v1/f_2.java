// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): a metric message that a PerfMetric carries, under
// its obfuscated name.
package com.google.firebase.perf.v1;

public class f_2 {
}
