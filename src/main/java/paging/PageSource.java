package paging;

/**
 * Decides which entries a list of pages takes: test answers whether the item belongs.
 */
public interface PageSource {

    boolean test(Object item);
}
