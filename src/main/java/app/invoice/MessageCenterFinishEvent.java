/*
 * Immutable value carrying a read count; two instances are equal exactly when their counts match,
 * so they work as set or map keys.
 */
package app.invoice;

public final class MessageCenterFinishEvent {

    public final int readCount;

    public MessageCenterFinishEvent(final int readCount) {
        this.readCount = readCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageCenterFinishEvent)) {
            return false;
        }
        MessageCenterFinishEvent other = (MessageCenterFinishEvent) o;
        return readCount == other.readCount;
    }

    @Override
    public final int hashCode() {
        // The count itself serves as the hash, matching equals, which compares only that field.
        return readCount;
    }

    @Override
    public final String toString() {
        return "MessageCenterFinishEvent(readCount=" + readCount + ")";
    }
}
