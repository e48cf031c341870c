/*
 * Hosts a CorpusCatalogFragment for the collection id passed as the CollectionID extra, with back,
 * search, share and add-to-collection actions. The fragment reports through the Listener method
 * onCatalogLoaded, which stores the collection and share texts and sets loaded; share and collect
 * do nothing until then. A local broadcast receiver is registered in init and removed in
 * onDestroy. When a login succeeds, it rebuilds the fragment so the catalog is loaded again.
 */
package com.drarorel.reader.core.corpus.main;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0001;
import com.drarorel.reader.subs.collect.model.CollectionModel;


import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;
import app.share.ShareUtils;
import app.session.UserPrefs;
import app.ui.base.BaseActivity;
import app.client.module.ui.collect.view.helper.CollectHelper;
import app.client.module.ui.corpus.fragment.catalog.CorpusCatalogFragment;
import app.client.module.ui.corpus.listener.CollectCallback;

public class CorpusCatalogActivity extends BaseActivity implements CorpusCatalogFragment.Listener {
    @BindView(R.id.corpus_catalog_collect_icon)
    public ImageView mCollectIcon;

    public CollectionLoginReceiver loginReceiver;
    public String collectionId;

    public String shareTitle;
    public String shareText;

    /**
     * loaded is set only in onCatalogLoaded and is never reset, not even when the fragment is
     * rebuilt after a login.
     */
    public boolean loaded = false;
    public COR0001 collection;

    @Override
    public int getLayoutId() {
        return R.layout.activity_corpus_catalog;
    }

    @OnClick({R.id.corpus_catalog_collect_icon, R.id.corpus_catalog_back, R.id.corpus_catalog_search, R.id.corpus_catalog_share_icon})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.corpus_catalog_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.corpus_catalog_collect_icon:
                if (loaded) {
                    // A logged-out user is sent to login instead. The login broadcast then
                    // rebuilds the fragment, and the user has to tap again.
                    if (!UserPrefs.isLoggedIn()) {
                        ActivityLauncher.launchLogin(this);
                        break;
                    }
                    CollectHelper.animateIcon(mCollectIcon);
                    COR0001 collectionBean = this.collection;
                    CollectionModel model = new CollectionModel();
                    // When collection is null, the model is sent with only its default values.
                    if (collectionBean != null) {
                        model.setUserName(UserPrefs.getLoginName());
                        model.setCode(collectionBean.getCollectionid());
                        model.setTitle(collectionBean.getTitle());
                        model.setAuthor(collectionBean.getAuthor());
                        model.setType(3);
                        model.setSubType(3);
                        // The key is the MD5 hex of the login name, the collection id and the
                        // digit 3 joined without separators. For example, "user1" and "42" are
                        // hashed as "user1423".
                        model.setKey(AppUtils.md5Hex(UserPrefs.getLoginName() + collectionBean.getCollectionid() + "3"));
                        model.setAction("add");
                        model.setAddTime(AppUtils.formatDateTime(System.currentTimeMillis()));
                        model.setDevice("Android");
                        model.setIndex(1);
                        JSONObject extend = new JSONObject();
                        extend.put("author", collectionBean.getAuthor());
                        model.setExtendField(extend.toJSONString());
                    }
                    // The icon animates before the request regardless of its outcome;
                    // CollectCallback receives the result.
                    CollectHelper.collect(this, model, new CollectCallback(this));
                }
                break;
            case R.id.corpus_catalog_search:
                startActivity(new Intent(this, CorpusSearchActivity.class));
                break;
            case R.id.corpus_catalog_share_icon:
                if (loaded) {
                    // The share link uses the id from the intent, not the id of the loaded
                    // collection.
                    String id = this.collectionId;
                    String title = this.shareTitle;
                    String text = this.shareText;
                    StatService.onEvent(this, "A00138", "分享文集详情");
                    String shareUrl = AppUtils.formatLocale("https://read.example/web/Book/Article/%s.html", id);
                    ShareUtils.showShareBox(this, title, text + "---详情页：" + shareUrl, shareUrl);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCatalogLoaded(COR0001 collection, String title, String text) {
        this.collection = collection;
        this.shareTitle = title;
        // This is the only place loaded becomes true, after which later collect and share taps can
        // use these fields.
        this.loaded = true;
        this.shareText = text;
    }

    @Override
    public void init() {
        StatService.onEvent(this, "A00105", "进入文集详情");
        this.loginReceiver = new CollectionLoginReceiver();
        // The filter's action must match the case in CollectionLoginReceiver, so change both
        // together.
        IntentFilter loginFilter = new IntentFilter("com.drarorel.reader.user.login.success");
        AppUtils.registerLocalReceiver(this, this.loginReceiver, loginFilter);

        // Read before showCatalogFragment, which copies it into the fragment's arguments.
        this.collectionId = getIntent().getStringExtra("CollectionID");
        showCatalogFragment();
    }

    public final void showCatalogFragment() {
        CorpusCatalogFragment fragment = new CorpusCatalogFragment();
        Bundle args = new Bundle();
        args.putString("CollectionID", this.collectionId);
        fragment.setArguments(args);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace swaps out any earlier fragment, so each rebuild after login leaves one fresh
        // catalog fragment rather than a stack. commitAllowingStateLoss lets a rebuild that
        // arrives after state is saved go through instead of throwing, at the cost that it may be
        // lost on restore.
        ft.replace(R.id.corpus_catalog_content, fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in init, so it no longer holds this activity once it
        // is destroyed.
        AppUtils.unregisterLocalReceiver(this, this.loginReceiver);
    }

    public static void onLoginSucceeded(CorpusCatalogActivity activity) {
        activity.showCatalogFragment();
    }

    /**
     * An inner class so it can reach the enclosing activity; broadcasts with a null action are
     * ignored.
     */
    public class CollectionLoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "com.drarorel.reader.user.login.success":
                        CorpusCatalogActivity.onLoginSucceeded(CorpusCatalogActivity.this);
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
