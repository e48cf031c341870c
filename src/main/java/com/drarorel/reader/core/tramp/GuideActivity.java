/*
 * Submits the subjects a user picked in the guide view. A click with no stored openid sends the
 * user to login. Otherwise the selected subject codes from all guider groups are joined with
 * commas and posted along with the openid. A loading dialog shows while SubmitSubjectsCallback
 * handles the response.
 */
package com.drarorel.reader.core.tramp;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.GuiderBean;
import com.drarorel.reader.bean.TEM.SubjectBean;

import app.ui.base2.ConditionalStatusBarActivity;
import callback.SubmitSubjectsCallback;
import app.databinding.GuiderBinding;
import app.dialog2.LoadingDialog2;
import app.launcher.ActivityLauncher;
import log.Logger2;
import app.session.UserPrefs;
import app.util.AppUtils;
import com.lanvarix.utils.library.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class GuideActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    public static final int NO_VALUE = 0;

    public LoadingDialog2 loadingDialog;
    public GuiderBinding binding;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        binding.setClickHandler(this);
    }

    @Override
    public void init() {
        // Turns the status bar off and creates the loading dialog once, for reuse on each submit.
        setStatusBarEnabled(false);
        loadingDialog = LoadingDialog2.newInstance(getSupportFragmentManager());
    }

    @Override
    public void onClick(View view) {
        String openid = UserPrefs.getOpenid();
        if (TextUtils.isEmpty(openid)) {
            ActivityLauncher.launchLogin(this);
        } else {
            StringBuilder sb = new StringBuilder();
            ArrayList<GuiderBean> beans = binding.guiderView.getGuiderBean();
            for (int i = 0; i < beans.size(); i++) {
                ArrayList<SubjectBean> subs = beans.get(i).getSubs();
                for (int j = 0; j < subs.size(); j++) {
                    SubjectBean bean = subs.get(j);
                    sb.append(bean.getCode()).append(",");
                }
            }
            // Drops the trailing comma: codes A and B build "A,B," and become "A,B"; with nothing
            // selected, sb is empty and codes stays "".
            String codes = sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
            Logger2.log("sam codes : " + codes);
            // An empty selection shows an info toast and sends nothing.
            if (TextUtils.isEmpty(codes)) {
                ToastUtils.showInfoToast(this, "至少选择一个学科");
            } else {
                loadingDialog.showBottom("正在提交...");
                // LinkedHashMap keeps openid ahead of code in the serialized JSON body.
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("openid", UserPrefs.getOpenid());
                params.put("code", codes);
                String map = JSON.toJSONString(params);
                AppUtils.postJsonSimple("https://bcd.portal.example/m026/api/follow/subjects", map,
                    new SubmitSubjectsCallback(this));
            }
        }
    }
}
