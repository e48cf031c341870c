/*
 * Shows the order title with the issues in order.codes and two buttons that close this dialog and
 * the host fragment. One of them also opens home tab 2. order and callback, a PayFlowCallback,
 * must be set before the view is created. When the journal's status from
 * JournalSubscriptionReceiver is 0, it posts the code and the user's openid as JSON, and
 * PressInfoHandler stores the reply.
 */
package pay.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import java.util.LinkedHashMap;
import java.util.Map;

import app.launcher.ActivityLauncher;
import app.session.UserPrefs;
import app.util.AppUtils;
import journal.JournalSubscriptionReceiver;
import java.util.Objects;
import pay.fragments.PayFlowCallback;

public class PeriodSuccessDialog extends com.lanvarix.cube.library.CubeDialog<PeriodSuccessDialog> implements View.OnClickListener {
    public SuccessCallback callback;
    public PayParams order;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each button dismisses this dialog and then the host; exec launches the home tab before
        // dismissing the host, whose context it uses.
        if (id == R.id.cube_suc_period_undo) {
            dismissAllowingStateLoss();
            ((PayFlowCallback) callback).owner.dismiss();
        } else if (id == R.id.cube_suc_period_exec) {
            dismissAllowingStateLoss();
            PayFlowCallback flowCallback = (PayFlowCallback) callback;
            ActivityLauncher.launchHomeTab(flowCallback.owner.getContext(), 2);
            flowCallback.owner.dismiss();
        }
    }

    @Override
    public int initContentView() {
        return R.layout.cube_suc_period;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatTextView name = findViewById(R.id.cube_suc_period_name);
        findViewById(R.id.cube_suc_period_undo).setOnClickListener(this);
        findViewById(R.id.cube_suc_period_exec).setOnClickListener(this);
        String codes = order.title + " ";
        StringBuilder stringBuilder = new StringBuilder(codes);
        // Splits codes on ";" as PeriodOptionDialog joins them; length 8 is code plus year and
        // length 10 adds a term, so "XXXX2023;XXXX202405" gives "title 2023年全年、2023年05期"; entries
        // of other lengths are skipped.
        String[] periods = order.codes.split(";");
        for (int i = 0; i < periods.length; i++) {
            String period = periods[i];
            if (period.length() == 8) {
                stringBuilder.append(period.substring(4)).append("年全年").append(i == periods.length - 1 ? "" : "、");
            } else if (period.length() == 10) {
                stringBuilder.append(period.substring(4, 8)).append("年").append(period.substring(8)).append("期").append(i == periods.length - 1 ? "" : "、");
            }
        }
        name.setText(stringBuilder.toString());
        // The follow request goes out only for a non-empty code whose status is 0.
        if (order != null && !TextUtils.isEmpty(order.code)) {
            if (JournalSubscriptionReceiver.getStatus(order.code) == 0) {
                String url = "";
                if (Objects.equals("p", "p")) {
                    url = "https://service.example/m026/api/follow/followedcjfdinfo";
                } else if (Objects.equals("p", "n")) {
                    url = "https://service.example/m026/api/follow/followccndinfo";
                }
                // The request body is a JSON object with code and then openid, in the order
                // LinkedHashMap keeps.
                Map<String, String> maps = new LinkedHashMap<>();
                maps.put("code", order.code);
                maps.put("openid", UserPrefs.getOpenid());
                String params = JSON.toJSONString(maps);
                AppUtils.postJsonSimple(url, params, new PressInfoHandler(this));
            }
        }
    }

    /**
     * Empty marker type for callback, cast to PayFlowCallback.
     */
    public interface SuccessCallback {
    }

}
