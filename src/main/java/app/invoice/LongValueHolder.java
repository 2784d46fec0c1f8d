/*
 * Wraps one boxed Long, fixed at construction, which may be null.
 */
package app.invoice;

public final class LongValueHolder {

    public final Long value;

    public LongValueHolder(final Long value) {
        this.value = value;
    }
}
