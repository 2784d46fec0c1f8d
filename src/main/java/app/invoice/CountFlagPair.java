/*
 * Groups a mutable flag and counter, starting as false and zero.
 */
package app.invoice;

public final class CountFlagPair {

    public boolean enabled;
    public int count;
}
