// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): util.Rate, a number of events per time span.
package com.google.firebase.perf.util;

import java.util.concurrent.TimeUnit;

public class Rate {
    private final long numTokensPerTotalTimeUnit;
    private final long timeUnitCount;
    private final TimeUnit timeUnit;

    public Rate(long numTokensPerTotalTimeUnit, long timeUnitCount, TimeUnit timeUnit) {
        this.numTokensPerTotalTimeUnit = numTokensPerTotalTimeUnit;
        this.timeUnitCount = timeUnitCount;
        this.timeUnit = timeUnit;
    }

    /** Events allowed per second. */
    public double getTokensPerSeconds() {
        return (double) numTokensPerTotalTimeUnit / timeUnit.toSeconds(timeUnitCount);
    }
}
