package compat;

/**
 * Shared lock of the drawable and colour look-ups made through a context; reading it makes sure
 * this class is initialised before the first look-up.
 */
public final class ContextHelper {
    public static final Object LOCK = new Object();

    private ContextHelper() {
    }
}
