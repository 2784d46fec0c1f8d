/*
 * Typed setter for int properties: set rejects null through requireNonNull, then passes the
 * unboxed int to setInt.
 */
package app.property;

import java.util.Objects;

public abstract class IntProperty<T> extends Property2<T, Integer> {
    public IntProperty(String name) {
        super(name);
    }
    
    @Override
    public final void set(T object, Integer value) {
        setInt(object, Objects.requireNonNull(value));
    }
    
    public abstract void setInt(T object, int value);
}
