/*
 * Integer-typed Property whose set is final and always forwards to setInt after unboxing.
 */
package app.property;

public abstract class IntProperty<T> extends Property<T, Integer> {
    public IntProperty(String name) {
        super(Integer.class, name);
    }

    /**
     * Sets the value as a primitive <code>int</code>.
     */
    public abstract void setInt(T object, int value);

    @Override
    public final void set(T object, Integer value) {
        // A null value throws NullPointerException on unboxing.
        setInt(object, value.intValue());
    }
}
