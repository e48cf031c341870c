/*
 * Loads a catalog for the code passed in the launching Intent under "Code" and shows it in a list.
 * The flipper's child index serves as the screen state: 0 while loading, 1 when the list is shown,
 * 2 on a failed request, a parse error or an errorcode other than 1, and 3 for an empty result.
 * The reload button calls loadCatalog again, which resets the flipper to 0 and posts the request
 * anew.
 */
package com.drarorel.reader.core.tramp;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.adapter.ThesisCatelogAdapter;
import com.drarorel.reader.bean.TEM.ThesisCatelogBean;

import app.ui.base2.ConditionalStatusBarActivity;
import app.reader.util.ReaderHelper;
import app.util.AppUtils;
import http.HttpCallback;
import log.Logger2;
import app.launcher.ActivityFinisher;
import app.databinding.CatalogBindingBase;

import java.util.List;

import okhttp3.Headers;

public class ThesisCatalogActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    public ThesisCatelogAdapter adapter;
    public CatalogBindingBase binding;
    public String code;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_thesis_catalog);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // This is null when the extra is absent; loadCatalog checks it before the request.
        code = intent.getStringExtra("Code");
        adapter = new ThesisCatelogAdapter(this);
        binding.catalogList.setAdapter(adapter);
        loadCatalog();
    }

    public final void loadCatalog() {
        // Every flipper change is guarded by a null check, so loading also works when the binding
        // has no flipper.
        if (null != binding.contentFlipper)
            binding.contentFlipper.setDisplayedChild(0);
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String json = (String) response;
                try {
                    Logger2.log("" + json);
                    JSONObject object = JSON.parseObject(json);
                    // Only errorcode 1 counts as success; for example, errorcode 0 shows child 2.
                    if (1 == object.getIntValue("errorcode")) {
                        String rows = object.getString("rows");
                        List<ThesisCatelogBean> beans = JSON.parseArray(rows, ThesisCatelogBean.class);
                        // A null or empty rows array shows child 3 rather than an empty list.
                        if (null != beans && beans.size() > 0) {
                            // The adapter's items are replaced as a whole, then the adapter is
                            // notified to redraw.
                            adapter.items = beans;
                            adapter.notifyDataSetChanged();
                            if (null != binding.contentFlipper)
                                binding.contentFlipper.setDisplayedChild(1);
                        } else if (null != binding.contentFlipper)
                            binding.contentFlipper.setDisplayedChild(3);
                    } else if (null != binding.contentFlipper) {
                        binding.contentFlipper.setDisplayedChild(2);
                    }
                } catch (Exception e) {
                    if (null != binding.contentFlipper)
                        binding.contentFlipper.setDisplayedChild(2);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                if (null != binding.contentFlipper)
                    binding.contentFlipper.setDisplayedChild(2);
            }
        };
        // Runs before the URL is built, because the code is appended directly as the query
        // parameter.
        ReaderHelper.checkParameterNotNull(code, "code");
        AppUtils.postApi("", "https://api.example/m002/api/content/catalog/cdmd?code=" + code, callback);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_view)
            ActivityFinisher.finishWithSlideOut(this);
        else if (id == R.id.click_reload_view) {
            loadCatalog();
        }
    }
}
