/*
 * A non-cancelable dialog that asks a server for a download URL for one DownloadParam and, on
 * success, starts the download. showFor stores the item in the arguments, and onCreate reads it
 * back. onViewCreated sends a signed JSON request whose DownloadUrlCallback calls back into
 * showError or beginDownload. Both of those dismiss at once when the view is gone; otherwise they
 * post a task to run after 1000 ms.
 */
package app.filter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.model.DownLoadBean;
import com.drarorel.reader.core.pay.trunk.bean.DownloadParam;

import app.download.DownloadUtils;
import app.session.UserPrefs;
import app.util.AppUtils;
import task.DelayedReloadTask;
import task.DelayedRunnable;

import java.util.LinkedHashMap;

public class DownloadDialog extends com.lanvarix.cube.library.CubeDialog<DownloadDialog> {

    public DownloadParam item;

    @Override
    public int initContentView() {
        return R.layout.cube_get_down_url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            // Read back under the same "DATA" key that showFor writes; item stays null when no
            // arguments were set.
            item = getArguments().getParcelable("DATA");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Signing parameters come from the bound organization id and ticket. The body carries the
        // item code three times, as code, filename and savefilename. It also carries an MD5 hex of
        // the lowercased login name alongside the raw name.
        final LinkedHashMap signMap = AppUtils.buildAuthParams(AppUtils.bindOrgId(getContext()), AppUtils.bindTicket(getContext()));
        final JSONObject object = new JSONObject();
        object.put("orgid", AppUtils.bindOrgId(getContext()));
        object.put("code", item.code);
        object.put("filename", item.code);
        object.put("desn", AppUtils.md5Hex(UserPrefs.getLoginName().toLowerCase()));
        object.put("uname", UserPrefs.getLoginName());
        object.put("savefilename", item.code);
        object.put("ftype", item.format);
        object.put("dbtype", "CJFD");
        // Categories 1001, 1003 and 1002 each map to a type string; any other value sends the
        // request without a type field.
        if (item.category == 1001) {
            object.put("type", "article");
        } else if (item.category == 1003) {
            object.put("type", "BOOK");
        } else if (item.category == 1002) {
            object.put("type", "QK");
        }
        AppUtils.postJsonWithKey("https://api.example/orglibapi/magazine/checkdownloadliterature",
                signMap, object.toJSONString(), new DownloadUrlCallback(this));
    }

    public static void showFor(FragmentManager manager, DownloadParam item) {
        final DownloadDialog dialog = new DownloadDialog();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", item);
        dialog.setArguments(bundle);
        dialog.setCancelAble(false);
        dialog.show(manager);
    }

    public static void showError(DownloadDialog dialog, String message) {
        com.lanvarix.utils.library.ToastUtils.showErrorToast(dialog.getContext(), message);
        if (null == dialog.getView()) {
            dialog.dismissAllowingStateLoss();
        } else {
            dialog.getView().postDelayed(new DelayedReloadTask(dialog, 9), 1000);
        }
    }

    public static void beginDownload(DownloadDialog dialog, String url) {
        if (null == dialog.getView()) {
            dialog.dismissAllowingStateLoss();
        } else {
            dialog.getView().postDelayed(new DelayedRunnable(dialog, 9), 1000);
        }
        // Double quotes are stripped from the returned URL before it is stored on the bean.
        String downloadUrl = url.replaceAll("\"", "");
        final DownLoadBean bean = new DownLoadBean();
        bean.setDownLoadUrl(downloadUrl);
        // Parent code and name are empty strings. The rest of the bean copies the dialog's item
        // and the bound organization id.
        bean.setParentCode("");
        bean.setParentName("");
        bean.setCode(dialog.item.code);
        bean.setName(dialog.item.title);
        bean.setAuthor(dialog.item.author);
        bean.setType(dialog.item.category);
        bean.setFileFormat(dialog.item.format);
        bean.setOrganCode(AppUtils.bindOrgId(dialog.getContext()));
        DownloadUtils.startDownload(dialog.getContext(), bean);
    }
}
