/*
 * Callback that receives one DSH0600 entry detail once it has loaded.
 */
package dictionary.callback;

import com.drarorel.reader.bean.DSH.DSH0600;

public interface DetailDataCallback {

    void onDataLoaded(DSH0600 entryDetail);

}
