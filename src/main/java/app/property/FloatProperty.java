/*
 * Typed setter for float properties: set unboxes the Float into setFloat, so a null value throws
 * NullPointerException.
 */
package app.property;

public abstract class FloatProperty<T> extends Property2<T, Float> {
    public FloatProperty(String name) {
        super(name);
    }
    
    @Override
    public final void set(T object, Float value) {
        setFloat(object, value);
    }
    
    public abstract void setFloat(T object, float value);
}
