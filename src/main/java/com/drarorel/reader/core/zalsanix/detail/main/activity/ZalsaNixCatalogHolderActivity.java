/*
 * Lists the top-level catalogs and can show a chosen subcatalog in a container fragment. Both
 * init() and the reload button request the class-code API with an empty parameter map and pass a
 * new ZalsaNixCatalogCallback that is given this activity. showSubFragment replaces the
 * container's content with a ZalsaNixCatalogSubFragment that carries the chosen catalog under
 * "DATA". Other buttons open the audiobook and course lists or go back.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TST.TST0001;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixCatalogSubFragment;

import java.util.LinkedHashMap;

import app.ui.base2.StatusBarActivity;
import app.zalsanix.detail.ZalsaNixCatalogCallback;
import reader.catalog.CatalogListener;
import inject.ActivityInjector;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;

public class ZalsaNixCatalogHolderActivity extends StatusBarActivity implements CatalogListener {
    @BindView(R.id.pin_de_catalog_holder_rv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.pin_de_catalog_holder_switcher)
    public ViewAnimator mSwitcher;

    public String code;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pin_de_catalog_holder;
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);
        // ZalsaNixHomeActivity passes null as the code to the launcher, so this may be null.
        code = getIntent().getStringExtra("CODE");
        // Sends an empty parameter map. ZalsaNixCatalogCallback is given this activity to deliver the
        // result.
        AppUtils.getApiWithParams("V5", "https://api.example/api/book/classcode.php",
                new LinkedHashMap<>(), new ZalsaNixCatalogCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each call replaces whatever fragment is already in the container, so only the latest catalog
     * is shown. commitAllowingStateLoss lets the swap run even after the activity saved its state,
     * but then the change can be lost when the activity is restored.
     */
    public final void showSubFragment(TST0001 catalog) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = new ZalsaNixCatalogSubFragment();
        Bundle args = new Bundle();
        args.putSerializable("DATA", catalog);
        fragment.setArguments(args);
        ft.replace(R.id.pin_de_catalog_holder_container, fragment);
        ft.commitAllowingStateLoss();
    }


    @OnClick({R.id.pin_de_catalog_holder_back, R.id.pin_de_catalog_holder_reload, R.id.audio_book_button, R.id.course_button})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.audio_book_button:
                // Both list buttons use the same launcher and differ only in the label string they
                // pass.
                ActivityLauncher.launchAudioBookList(this, "有声书");
                break;
            case R.id.course_button:
                ActivityLauncher.launchAudioBookList(this, "课程");
                break;
            case R.id.pin_de_catalog_holder_back:
                onBackPressed();
                break;
            case R.id.pin_de_catalog_holder_reload:
                // mSwitcher becomes null once the view binding is unbound, hence the check.
                // Setting child 0 returns the animator to its first child before the request is
                // sent again.
                if (mSwitcher != null) mSwitcher.setDisplayedChild(0);
                // Repeats the request from init(), with a fresh callback for each attempt.
                AppUtils.getApiWithParams("V5", "https://api.example/api/book/classcode.php",
                        new LinkedHashMap<>(), new ZalsaNixCatalogCallback(this));
                break;
        }
    }
}
