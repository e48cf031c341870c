/*
 * Shows one journal's catalog. init reads the code and title from the launching intent, puts the
 * title in the header and adds a catalog fragment that receives the same two values as arguments.
 * The back view finishes the activity with a slide-out.
 */
package com.drarorel.reader.core.purchase.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.purchase.subs.fragment.PurchaseJournalCatelogFragment;

import app.ui.base2.StatusBarActivity;
import app.launcher.ActivityFinisher;

public class PurchaseJournalActivity extends StatusBarActivity {

    public String journalCode;

    public String journalTitle;

    @BindView(R.id.purchase_filter_name)
    public TextView mTitleView;

    @Override
    public void init() {
        // getExtras() must be non-null here; an intent without extras makes this line throw
        // NullPointerException.
        journalCode = getIntent().getExtras().getString("code");
        journalTitle = getIntent().getExtras().getString("title");

        mTitleView.setText(journalTitle);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = new PurchaseJournalCatelogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", journalCode);
        bundle.putString("title", journalTitle);
        fragment.setArguments(bundle);
        // The fragment goes into purchase_filter_container; commit schedules the transaction
        // rather than running it at once.
        transaction.add(R.id.purchase_filter_container, fragment);
        transaction.commit();
    }

    @OnClick(R.id.view_back)
    public void onClick(View sender) {
        if (sender.getId() == R.id.view_back)
            ActivityFinisher.finishWithSlideOut(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_purchase_journal;
    }
}
