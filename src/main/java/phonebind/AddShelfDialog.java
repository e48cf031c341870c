/*
 * Shows a dialog fragment whose only content is a spinner, posts one JSON add request with the
 * bound organisation's auth headers, and closes the spinner before turning the answer into a
 * listener call. The listener gets onSuccess only for code 0 and onFailure otherwise, with the
 * server's code as type, or 0 when the request or the parsing failed.
 */
package phonebind;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;

import app.session.UserPrefs;
import app.util.AppUtils;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * Adds a reading room journal (type 0) or book (type 1) to the user's room bookshelf, with a small
 * progress box while the room's server answers. The answer's "code": 0 added; 1 the shelf is full;
 * 2 already on the shelf; 3 the book's loans are used up; any other code fails with "msg".
 */
public class AddShelfDialog extends DialogFragment {

    /**
     * Every add request posts its JSON body here.
     */
    public static final String SHELF_URL = "https://shelf.example/orglibapi/shelf/manageshelf";

    public interface AddShelfListener {
        void onSuccess();

        void onFailure(String message, int type);
    }

    public static void show(FragmentManager manager, String code, int type, AddShelfListener listener) {
        final AddShelfDialog dialog = new AddShelfDialog();
        dialog.setCancelable(false);
        // With no manager or a saved state, nothing is shown or sent and the listener is never
        // called.
        if (manager == null || manager.isStateSaved()) {
            return;
        }
        dialog.show(manager, "AddShelfDialog");
        // Runs the show transaction now, so the dialog is attached and requireContext below does
        // not throw.
        manager.executePendingTransactions();
        final Context context = dialog.requireContext();
        LinkedHashMap<String, String> headers = AppUtils.buildAuthParams(AppUtils.bindOrgId(context), AppUtils.bindTicket(context));
        JSONObject params = new JSONObject();
        params.put("optype", "add");
        params.put("typeid", String.valueOf(type));
        params.put("username", UserPrefs.getLoginName());
        params.put("orgid", AppUtils.bindOrgId(context));
        params.put("code", code);
        params.put("sourceflag", "0");
        AppUtils.postJsonWithKey(SHELF_URL, headers, params.toJSONString(), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.debug(e.toString());
                dialog.close();
                listener.onFailure("添加失败", 0);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object body) {
                dialog.close();
                try {
                    JSONObject answer = JSON.parseObject((String) body);
                    // fastjson reads a missing code as 0, so a reply without it counts as added.
                    int result = answer.getIntValue("code");
                    if (result == 0) {
                        listener.onSuccess();
                    } else {
                        listener.onFailure(answer.getString("msg"), result);
                    }
                } catch (Exception e) {
                    // Type 0 here cannot be mistaken for a server code, since code 0 goes to
                    // onSuccess.
                    listener.onFailure("添加失败", 0);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new ProgressBar(inflater.getContext());
    }

    /**
     * The answer can arrive after the dialog is gone; isAdded guards that, and
     * dismissAllowingStateLoss still works once state is saved.
     */
    public final void close() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
