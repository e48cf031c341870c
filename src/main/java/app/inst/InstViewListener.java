/*
 * Callbacks to show or hide loading and to report a picked InstBean.
 */
package app.inst;

import com.drarorel.reader.core.unite.bean.InstBean;

public interface InstViewListener {

    void onShowLoading();

    void onHideLoading();

    void onInstPicked(InstBean bean);

}
