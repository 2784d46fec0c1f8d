/*
 * Holds one process-wide Thread reference in a mutable static field that starts as null.
 */
package app.threads;

public final class ThreadHolder {
    public static Thread worker;
}
