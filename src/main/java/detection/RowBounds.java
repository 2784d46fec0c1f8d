package detection;

/**
 * The rows a slot grid covers, from minY to maxY inclusive.
 */
public final class RowBounds {
    public final int minY;
    public final int maxY;

    public RowBounds(int minY, int maxY) {
        this.minY = minY;
        this.maxY = maxY;
    }

    public RowBounds(RowBounds bounds) {
        this(bounds.minY, bounds.maxY);
    }
}
