package options;

import java.util.ArrayList;

import mix.art.RankedCodeItem;

/**
 * The article tab's filter options (fields, sort orders, document types), built once by the first
 * tab that needs them and shared by every later one.
 */
public class SearchOptions {

    public static ArrayList<RankedCodeItem> themes;
    public static ArrayList<RankedCodeItem> sorts;
    public static ArrayList<RankedCodeItem> genres;

    private SearchOptions() {
    }
}
