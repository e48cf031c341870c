package search;

/**
 * The host of a search result page: told when the first page is requested and how many results
 * the search found.
 */
public interface SearchResultCallback {

    void showSearchLoading();

    void showResultCount(int total);
}
