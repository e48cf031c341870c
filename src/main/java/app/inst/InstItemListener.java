/*
 * Callbacks for checking or unchecking an InstBean and for changes to a search keyword.
 */
package app.inst;

import com.drarorel.reader.core.unite.bean.InstBean;

public interface InstItemListener {

    void onInstChecked(InstBean bean);

    void onInstUnchecked(InstBean bean);

    void onKeywordChanged(String keyword);

    void onKeywordCleared(String keyword);
}
