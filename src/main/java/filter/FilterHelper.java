package filter;

/**
 * Filters of loaded rows: a Condition tells whether a row is kept.
 */
public final class FilterHelper {

    private FilterHelper() {
    }

    public interface Condition {
        boolean test(Object value);
    }
}
