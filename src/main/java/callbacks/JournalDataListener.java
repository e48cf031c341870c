/*
 * A single callback that hands over a WrapJournalData once it has loaded.
 */
package callbacks;

import com.drarorel.reader.core.catalog.bean.WrapJournalData;

public interface JournalDataListener {

    void onJournalLoaded(WrapJournalData warp);

}
