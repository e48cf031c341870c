/*
 * A dialog that requests a download link as soon as its view is created. From the DownloadParam
 * passed to newInstance it builds a JSON body with the device guid, open id, file name, format and
 * a product value chosen by category. It posts that body with a DownUrlCallback, which dismisses
 * the dialog and starts the download on success. Errors are shown through showError as a
 * non-cancelable ResultDialog.
 */
package pay.dialog;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.trunk.bean.ApiError;
import com.drarorel.reader.core.pay.trunk.bean.DownloadParam;
import com.lanvarix.cube.library.CubeDialog;

import app.callback2.MultiCallback;
import common.ImageUtils;
import log.Logger2;
import result.ResultDialog;
import app.session.GuidManager;
import app.session.UserPrefs;
import app.util.AppUtils;

public class DownUrlDialog extends CubeDialog<DownUrlDialog> {

    /**
     * Assigned by newInstance; a new instance made by the framework during recreation would leave
     * it null.
     */
    public DownloadParam item;

    @Override
    public int initContentView() {
        return R.layout.cube_get_down_url;
    }

    @Override
    public void onViewCreated(View inflate, Bundle save) {
        super.onViewCreated(inflate, save);
        String result = "";
        // The body is filled only when item is present and its category is 1001 to 1004; the
        // request is posted in every case.
        if (item != null) {
            JSONObject oBody = ImageUtils.jsonOf("PlatForm", "");
            oBody.put("appid", GuidManager.getGuid());
            oBody.put("FileName", item.code);
            oBody.put("Format", item.format);
            oBody.put("OpenId", UserPrefs.getOpenid());
            // DType becomes "EPUB" only when the format is exactly the lowercase "epub".
            oBody.put("DType", "epub".equals(item.format) ? "EPUB" : "");
            // Category 1003 alone gets a distinct Product value. Case 1004 falls into default,
            // which only breaks, so its body is the same.
            switch (item.category) {
                case 1001:
                    oBody.put("Product", "");
                    result = oBody.toJSONString();
                    break;
                case 1002:
                    oBody.put("Product", "");
                    result = oBody.toJSONString();
                    break;
                case 1003:
                    oBody.put("Product", "TUSH");
                    result = oBody.toJSONString();
                    break;
                case 1004:
                    oBody.put("Product", "");
                    result = oBody.toJSONString();
                default:
                    break;
            }
        }
        Logger2.log(result);
        // The post runs each time the view is created, so a recreated view sends a new request.
        AppUtils.postJsonMediaType("", "https://bcd.example/m010/api/download/file.html", result, new DownUrlCallback(DownUrlDialog.this));
    }

    /**
     * The result dialog is shown in the given dialog's child fragment manager, so it stays tied to
     * that dialog's lifecycle.
     */
    public static void showError(DownUrlDialog dialog, ApiError error) {
        ResultDialog
                .newInstance(error, new MultiCallback(dialog, 20))
                .setCancelAble(false).show(dialog.getChildFragmentManager());
    }

    public static DownUrlDialog newInstance(DownloadParam item) {
        DownUrlDialog dialog = new DownUrlDialog();
        dialog.item = item;
        return dialog;
    }
}
