/*
 * Callback interface whose single method delivers a chosen SearchNoteBean.
 */
package search.listener;

import com.drarorel.reader.bean.TEM.SearchNoteBean;

public interface SearchNoteListener {

    void onSearchNoteChosen(SearchNoteBean bean);

}
