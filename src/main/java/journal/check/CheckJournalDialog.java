package journal.check;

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

import app.util.AppUtils;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * Checks an issue (journal code, year and issue; year and issue may be blank) before it is opened,
 * with a small progress box while the server answers. The answer's "rows" is the restriction:
 * 0 means none ({@link CheckListener#onNoRows()}), any other count goes to
 * {@link CheckListener#onRowsCounted(int)}; a failed request or an error answer to
 * {@link CheckListener#onCheckFailed()}.
 */
public class CheckJournalDialog extends DialogFragment {

    public static final String CHECK_URL = "https://api.example/m004/api/detail/checkmagazine";

    public interface CheckListener {
        void onRowsCounted(int count);

        void onNoRows();

        void onCheckFailed();
    }

    public static void showCheckDialog(FragmentManager manager, String code, String year, String period, CheckListener listener) {
        final CheckJournalDialog dialog = new CheckJournalDialog();
        dialog.setCancelable(false);
        if (manager != null && !manager.isStateSaved()) {
            dialog.show(manager, "CheckJournalDialog");
        }
        final JSONObject params = new JSONObject();
        params.put("code", code);
        params.put("year", year);
        params.put("period", period);
        AppUtils.postJsonSimple(CHECK_URL, params.toJSONString(), new CheckCallback(dialog, listener));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new ProgressBar(inflater.getContext());
    }

    public final void close() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public static class CheckCallback extends HttpCallback {
        public final CheckJournalDialog dialog;
        public final CheckListener listener;

        public CheckCallback(CheckJournalDialog dialog, CheckListener listener) {
            this.dialog = dialog;
            this.listener = listener;
        }

        @Override
        public void onFailure(Exception e) {
            Logger2.log("check journal onFailure " + e);
            dialog.close();
            listener.onCheckFailed();
        }

        @Override
        public void onSuccess(int statusCode, Headers headers, Object response) {
            dialog.close();
            int rows;
            try {
                JSONObject map = JSON.parseObject((String) response);
                if (map == null || 1 != map.getIntValue("errorcode")) {
                    listener.onCheckFailed();
                    return;
                }
                rows = map.getIntValue("rows");
            } catch (Exception e) {
                listener.onCheckFailed();
                return;
            }
            if (rows > 0) {
                listener.onRowsCounted(rows);
            } else {
                listener.onNoRows();
            }
        }
    }
}
