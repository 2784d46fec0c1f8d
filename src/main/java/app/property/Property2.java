/*
 * Named accessor for a value of type V on a T. Unless a subclass overrides set, it throws
 * UnsupportedOperationException naming the property.
 */
package app.property;

public abstract class Property2<T, V> {
    public final String name;
    
    public Property2(String name) {
        this.name = name;
    }
    
    public abstract V get(T obj);
    
    public void set(T obj, V value) {
        throw new UnsupportedOperationException("Property " + this.name + " is read-only");
    }
}
