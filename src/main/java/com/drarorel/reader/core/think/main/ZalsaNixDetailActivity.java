/*
 * Book detail screen: it logs an analytics event on entry, reads an SKU string from the launching
 * intent and shows a ZalsaNixDetailFragment that receives the same SKU in its arguments under the
 * same "SKU" key.
 */
package com.drarorel.reader.core.think.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.mobstat.StatService;
import com.drarorel.reader.R;
import com.drarorel.reader.core.think.subs.ZalsaNixDetailFragment;

import app.ui.base.BaseActivity;

public class ZalsaNixDetailActivity extends BaseActivity {
    //Data
    public String sku;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zalsanix_detail;
    }

    @Override
    public void init() {
        StatService.onEvent(this, "A00201", "进入图书详情");
        // Null if the intent carried no SKU extra; the value is passed on unchanged.
        sku = getIntent().getStringExtra("SKU");
        FragmentManager m = getSupportFragmentManager();
        FragmentTransaction ft = m.beginTransaction();
        Fragment fragment = new ZalsaNixDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SKU", sku);
        fragment.setArguments(bundle);
        // replace leaves only this fragment in the container. commitAllowingStateLoss lets the
        // commit run even after state has been saved, but then the change can be lost if the
        // activity is restored.
        ft.replace(R.id.detail_content, fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public int getStatusColor() {
        return R.color.transparent;
    }
}
