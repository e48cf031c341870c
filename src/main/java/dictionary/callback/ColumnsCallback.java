/*
 * Callback that receives the list of Column items once they have loaded.
 */
package dictionary.callback;

import com.drarorel.reader.core.dictionary.turn.search.parm.Column;

import java.util.ArrayList;

public interface
ColumnsCallback {

    void onColumnsLoaded(ArrayList<Column> data);

}
