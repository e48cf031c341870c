/*
 * A single click callback that carries a subscribeId, catalog name, catalog code and cover URL.
 */
package callbacks;

public interface SelectionListener {

    void onItemClick(String subscribeId, String catalogName, String catalogCode, String coverUrl);

}
