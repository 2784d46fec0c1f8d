/*
 * Immutable single-field wrapper holding one arbitrary object reference.
 */
package app.vision.ocr;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
