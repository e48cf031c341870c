/*
 * Base for pay fragments that need no recharge, pending or download handling. It returns null for
 * the recharge request and download bean and ignores pending orders and ready downloads, leaving
 * the order builders and other hooks to subclasses.
 */
package app.pay;

import com.drarorel.reader.core.pay.model.DownLoadBean;
import com.drarorel.reader.core.pay.trunk.bean.LinksParam;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;

public abstract class StubPayFragment extends PayFragment {

    @Override
    public DownLoadBean createDownloadBean(String url, String fileName) {
        return null;
    }

    @Override
    public LinksParam buildRechargeRequest() {
        return null;
    }

    @Override
    public void onOrderPending(OrderResult result) {
    }

    @Override
    public void onDownloadReady(DownLoadBean downLoadBean) {
    }

}
