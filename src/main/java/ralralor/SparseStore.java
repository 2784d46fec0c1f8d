/*
 * Pairs a fixed int level with a raw HashMap that starts empty; both fields are final, but the
 * map's contents can still change.
 */
package ralralor;

import android.annotation.SuppressLint;

import java.util.HashMap;

public final class SparseStore {
    public final int level;
    public final HashMap values;

    @SuppressLint({"UseSparseArrays"})
    public SparseStore(int i) {
        this.level = i;
        this.values = new HashMap<>();
    }
}
