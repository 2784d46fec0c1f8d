/*
 * Holds the fixed unit names "day", "month" and "year", in that order.
 */
package app.config;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TimeUnits {
    public static final List<String> timeUnits = CollectionsKt.listOf("day", "month", "year");
}
