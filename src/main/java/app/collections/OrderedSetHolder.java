/*
 * Holds one set that keeps insertion order and ignores duplicate entries.
 */
package app.collections;

import java.util.LinkedHashSet;

public final class OrderedSetHolder {

    public final LinkedHashSet entries = new LinkedHashSet<>();
}
