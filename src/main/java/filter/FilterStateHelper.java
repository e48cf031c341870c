package filter;

/**
 * Helpers for the small int-coded states (filter modes, switcher pages, search types). A state is
 * stored as its position plus one, so 0 is never a valid state: 1, 2, 3 stand for the first,
 * second and third state.
 */
public final class FilterStateHelper {

    private FilterStateHelper() {
    }

    /**
     * Position of a state, counted from 0. For example 3 gives 2.
     */
    public static int ordinal(int state) {
        return state - 1;
    }

    /**
     * All states of a set of count states, in order: values(3) gives {1, 2, 3}.
     */
    public static int[] values(int count) {
        int[] states = new int[count];
        for (int i = 0; i < count; i++) {
            states[i] = i + 1;
        }
        return states;
    }

    /**
     * Whether value holds the given state.
     */
    public static boolean isEnabled(int state, int value) {
        return state == value;
    }
}
