package check;

/**
 * Null and equality checks for values that must be present.
 */
public final class Checks {

    private Checks() {
    }

    /**
     * Throws NullPointerException naming the value when it is null.
     */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    /**
     * Equality that accepts nulls: two nulls are equal, a null and a value are not.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
