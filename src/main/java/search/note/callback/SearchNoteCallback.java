/*
 * Callback that receives a selected SearchNoteBean.
 */
package search.note.callback;

import com.drarorel.reader.bean.TEM.SearchNoteBean;

public interface SearchNoteCallback {

    void onNoteSelected(SearchNoteBean item);

}
