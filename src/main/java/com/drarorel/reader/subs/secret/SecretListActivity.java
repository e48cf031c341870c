/*
 * Lists six fixed SecretBean entries in a vertical RecyclerView with divider lines between rows.
 * SecretListAdapter gets the list, with the activity passed as its SecretListener. The header back
 * button finishes the screen with a slide-out.
 */
package com.drarorel.reader.subs.secret;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;

import java.util.ArrayList;

import app.launcher.ActivityFinisher;
import app.ui.base2.StatusBarActivity;
import secret.SecretBean;
import secret.SecretListAdapter;
import secret.SecretListener;

public class SecretListActivity extends StatusBarActivity implements SecretListener<SecretBean> {
    @BindView(R.id.secret_list)
    public RecyclerView mRecyclerView;

    public ArrayList<SecretBean> secrets;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_secret_list;
    }

    @Override
    public void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // Each label must match a case in SecretInfoActivity.init exactly, since that switch
        // compares strings by equality; a mismatched label would leave the detail text unset.
        secrets = new ArrayList<>();
        secrets.add(new SecretBean("设备信息"));
        secrets.add(new SecretBean("应用信息"));
        secrets.add(new SecretBean("授权信息"));
        secrets.add(new SecretBean("小米推送"));
        secrets.add(new SecretBean("华为推送"));
        secrets.add(new SecretBean("设备标示"));
        SecretListAdapter adapter = new SecretListAdapter(secrets, this);
        // The decoration draws a divider between each row of the vertical list.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.activity_secret_back)
    public void onClick(View view) {
        ActivityFinisher.finishWithSlideOut(this);
    }

}
