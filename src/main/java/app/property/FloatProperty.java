/*
 * Float-typed Property whose boxed set unboxes the value and forwards it to setFloat, which
 * subclasses implement.
 */
package app.property;

public abstract class FloatProperty<T> extends Property<T, Float> {
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    /**
     * Sets the value as a primitive <code>float</code>.
     */
    public abstract void setFloat(T object, float value);

    @Override
    public void set(T object, Float value) {
        // A null value throws NullPointerException on unboxing.
        setFloat(object, value.floatValue());
    }
}
