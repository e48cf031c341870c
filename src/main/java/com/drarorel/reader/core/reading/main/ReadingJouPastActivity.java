/*
 * Lists a journal's past years and shows the issues of the selected year in a fragment. init reads
 * NAME and CODE from the intent, titles the page and calls requestYears. A non-empty year list
 * becomes JPC0000 keys that pair the journal code with each year. showYears puts these keys into a
 * YearAdapter, and showYearFragment fills the content area with a JournalPastFragment for the
 * selected key. The switcher shows child 0 while reloading, 1 with content, 2 on any failure and 3
 * for an empty list.
 */
package com.drarorel.reader.core.reading.main;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JPC.JPC0000;

import app.journal.adapter.YearAdapter;
import app.ui.base2.ConditionalStatusBarActivity;
import app.databinding.RecyclerBaseBinding;
import http.HttpCallback;
import app.journal.search.JournalPastFragment;
import app.launcher.ActivityFinisher;
import log.Logger2;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.Headers;

public class ReadingJouPastActivity extends ConditionalStatusBarActivity
        implements View.OnClickListener, YearAdapter.OnYearSelectListener {

    /**
     * name titles the page and code is sent as magacode; both come from intent extras and are null
     * when an extra is missing.
     */
    public String name, code;
    public RecyclerBaseBinding binding;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reading_jou_past);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        name = getIntent().getStringExtra("NAME");
        code = getIntent().getStringExtra("CODE");
        binding.titleView.setText(name);
        requestYears();
    }

    /**
     * Fetches the year list for code. It runs from init and from reload, and each success builds a
     * new adapter and a new fragment.
     */
    public final void requestYears() {
        String appId = AppUtils.bindOrgId(this);
        String token = AppUtils.bindTicket(this);
        LinkedHashMap auth = AppUtils.buildAuthParams(appId, token);

        LinkedHashMap query = new LinkedHashMap<>();
        query.put("magacode", code);
        query.put("orgid", AppUtils.bindOrgId(this));
        String url = "https://api.example/orglibapi/magazine/getmagayearlistbycode";
        AppUtils.getApiWithQuery(url, auth, query, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.log("onFailure:" + e);
                if (null != binding.switcher) {
                    binding.switcher.setDisplayedChild(2);
                }
            }

            @Override
            public void onSuccess(int status, Headers headers, Object result) {
                String response = (String) result;
                try {
                    Logger2.log("onSuccess:" + response);
                    JSONObject json = JSON.parseObject(response);
                    // This local code is the response status and shadows the field, which is why
                    // the keys below use the qualified ReadingJouPastActivity.this.code.
                    int code = json.getIntValue("code");
                    if (code == 0) {
                        JSONArray list = json.getJSONObject("data").getJSONArray("list");
                        // A missing or empty list shows child 3, the empty page, not the error
                        // page.
                        if (list != null && list.size() > 0) {
                            ArrayList<JPC0000> keys = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                JSONObject object = list.getJSONObject(i);
                                String year = object.getString("year");
                                // Keys keep server order: items for 2020 and 2019 give two keys
                                // with the same journal code, one for each year.
                                keys.add(new JPC0000(ReadingJouPastActivity.this.code, year));
                            }
                            showYears(ReadingJouPastActivity.this, keys);
                        } else {
                            if (null != binding.switcher) {
                                binding.switcher.setDisplayedChild(3);
                            }
                        }
                    } else {
                        if (null != binding.switcher) {
                            binding.switcher.setDisplayedChild(2);
                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing data object lands here and shows the error page.
                    e.printStackTrace();
                    if (null != binding.switcher) {
                        binding.switcher.setDisplayedChild(2);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Reload shows child 0 and repeats the year request.
        if (id == R.id.click_reload_view) {
            if (null != binding.switcher) {
                binding.switcher.setDisplayedChild(0);
            }
            requestYears();
        } else if (id == R.id.jou_past_back) {
            ActivityFinisher.finishWithSlideOut(this);
        }
    }

    /**
     * It is static and takes the activity explicitly. It sets the layout manager before the
     * adapter and registers the activity for year selection. It then opens the fragment for the
     * adapter's initially selected year before revealing the content.
     */
    public static void showYears(ReadingJouPastActivity activity, ArrayList<JPC0000> keys) {
        activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        YearAdapter adapter = new YearAdapter(keys);
        adapter.listener = activity;
        activity.binding.recyclerView.setAdapter(adapter);
        activity.showYearFragment(adapter.getSelectedItem());
        if (null != activity.binding.switcher) {
            activity.binding.switcher.setDisplayedChild(1);
        }
    }

    /**
     * Each call creates a fresh JournalPastFragment with the key under "DATA" and replaces
     * whatever jou_past_content holds; commit is asynchronous, so the swap happens after this
     * method returns.
     */
    public final void showYearFragment(JPC0000 key) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = new JournalPastFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", key);
        fragment.setArguments(bundle);
        transaction.replace(R.id.jou_past_content, fragment);
        transaction.commit();
    }

}
