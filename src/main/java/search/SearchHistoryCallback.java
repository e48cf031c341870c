package search;

/**
 * The host of a search page: a tapped history entry or suggestion is searched for at once.
 */
public interface SearchHistoryCallback {

    void onHistoryTextClick(String keyword);
}
