package app.property;

/**
 * A named accessor that reads a value from a target object. Writing is unsupported
 * unless a subclass overrides {@link #set(Object, Object)}.
 */

public abstract class Property<T, V> {
    public final String name;

    public void set(T target, V value) {
        throw new UnsupportedOperationException("Property " + name + " is read-only");
    }

    public abstract V get(T target);

    /**
     * The type argument is not stored. Only the name is kept, for the read-only error.
     */
    public Property(Class<V> type, String name) {
        this.name = name;
    }
}
