package detection;

/**
 * One filled slot of a slot grid: the row it belongs to and its value.
 */
public final class RowEntry {
    public final int rowNumber;
    public final int value;

    public RowEntry(int rowNumber, int value) {
        this.rowNumber = rowNumber;
        this.value = value;
    }
}
