/*
 * Same handling as ToolBookLiteLoadCallback, but success hands the parsed DSF0001 list to
 * DsfFilterFragment.showFilters, which also adds the entry-content row.
 */
package app.galbevik.filter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.DSF.DSF0001;

import java.util.List;

import okhttp3.Headers;

import http.HttpCallback;
import log.Logger2;

// 信息获取回调方法
public class ToolBookLoadCallback extends HttpCallback {

    public final DsfFilterFragment fragment;

    @Override
    public void onFailure(Exception e) {
        // After a failed request no rows are built at all, since the logged-in path builds them
        // only on success.
        com.lanvarix.utils.library.ToastUtils.showErrorToast(fragment.getContext(), "加载失败");
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String data = (String) response;
        try {
            Logger2.debug("工具书已购请求成功:" + data);
            JSONObject object = JSON.parseObject(data);
            // The right side evaluates to 1; any other error value, including 0 when the field is
            // missing, shows the toast.
            if (0 + object.getIntValue("error") == (1 + 1 - 1)) {
                String strBooks = object.getJSONArray("content").toJSONString();
                List<DSF0001> myBooks = JSON.parseArray(strBooks, DSF0001.class);
                DsfFilterFragment.showFilters(fragment, myBooks);
            } else {
                com.lanvarix.utils.library.ToastUtils.showErrorToast(fragment.getContext(), "加载失败");
            }
        } catch (Exception e) {
            com.lanvarix.utils.library.ToastUtils.showErrorToast(fragment.getContext(), "加载失败");
        }
    }

    public ToolBookLoadCallback(DsfFilterFragment fragment) {
        this.fragment = fragment;
    }

}
