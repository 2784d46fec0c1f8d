/*
 * Immutable integer point with equality on x and y; toString gives "x(y)". The x ^ y hash makes
 * (2,3) and (3,2) collide, and every (n,n) hashes to 0.
 */
package qr.detector;

public class GridPoint {
    public final int x, y;

    public GridPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GridPoint)) return false;
        GridPoint m = (GridPoint) obj;
        return this.x == m.x && this.y == m.y;
    }

    @Override
    public final int hashCode() {
        return x ^ y;
    }

    @Override
    public final String toString() {
        return x + "(" + y + ')';
    }
}
