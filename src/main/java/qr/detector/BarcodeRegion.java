/*
 * Holds one region: an index, its values array and two points on row y, at x1 and x2. Equality and
 * hash use index alone, so regions with equal index count as the same in sets and maps even if
 * their values or points differ.
 */
package qr.detector;

import com.google.zxing.ResultPoint;

public final class BarcodeRegion {

    public final int index;
    public final int[] values;
    public final ResultPoint[] points;

    public BarcodeRegion(int index, int[] values, int x1, int x2, int y) {
        this.index = index;
        this.values = values;
        this.points = new ResultPoint[]{new ResultPoint(x1, y), new ResultPoint(x2, y)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BarcodeRegion)) return false;
        BarcodeRegion m = (BarcodeRegion) obj;
        return this.index == m.index;
    }

    @Override
    public final int hashCode() {
        return index;
    }
}
