/*
 * Empty marker type that CatalogAdapter stores as its listener.
 */
package reader.catalog;

public interface CatalogListener {

}
