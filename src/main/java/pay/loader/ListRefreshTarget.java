package pay.loader;

/**
 * A screen whose list loads in several requests: told after each one is in (LoadStateHolder
 * records which), so that it can show the list once all are.
 */
public interface ListRefreshTarget {

    void refresh();
}
