/*
 * Hosts a CorpusDetailFragment for the collection id passed as the "CollectionID" extra and
 * handles the bar actions around it: back, search, collect and share. setCorpusInfo is the
 * DetailInfoListener callback, and until it stores the corpus, corpusLoaded stays false and
 * collect and share do nothing. A local broadcast receiver is registered in init and unregistered
 * in onDestroy. It rebuilds the fragment whenever a login-success action arrives.
 */
package com.drarorel.reader.core.corpus.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0001;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusDetailFragment;
import com.drarorel.reader.subs.collect.model.CollectionModel;

import app.ui.base2.StatusBarActivity;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.corpus.ui.CorpusDetailListener;
import app.session.UserPrefs;
import app.share.ShareUtils;
import app.util.AppUtils;
import util.StringUtil;

public class CorpusDetailActivity extends StatusBarActivity implements CorpusDetailFragment.DetailInfoListener {
    public static final int DEFAULT_VALUE = 0;
    public String title, summary, collectionId;
    public COR0001 corpus;
    public boolean corpusLoaded = false;
    public LoginSuccessReceiver loginReceiver;

    @BindView(R.id.corpus_detail_collect)
    public ImageView mCollectIcon;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_corpus_detail;
    }

    @Override
    public void init() {
        loginReceiver = new LoginSuccessReceiver();
        final IntentFilter filter = StringUtil.newIntentFilter("com.drarorel.reader.user.login.success");
        AppUtils.registerLocalReceiver(this, loginReceiver, filter);

        collectionId = getIntent().getStringExtra("CollectionID");
        showDetailFragment();
    }

    /**
     * Replaces any existing fragment in the content container with a new one, so a later call
     * starts the detail load again. commitAllowingStateLoss lets the replacement go through even
     * after the activity has saved its state, for example when the broadcast arrives while the
     * activity is in the background.
     */
    public final void showDetailFragment() {
        final String code = collectionId;
        final CorpusDetailFragment fragment = new CorpusDetailFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("CollectionID", code);
        fragment.setArguments(bundle);
        final FragmentManager manager = getSupportFragmentManager();
        final FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.corpus_detail_content, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterLocalReceiver(this, loginReceiver);
    }

    @OnClick({R.id.corpus_detail_collect, R.id.corpus_detail_back, R.id.corpus_detail_search, R.id.corpus_detail_share})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.corpus_detail_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.corpus_detail_collect:
                if (corpusLoaded) {
                    // A user who is not logged in is sent to the login screen, and the
                    // login-success broadcast later rebuilds the fragment.
                    if (!UserPrefs.isLoggedIn()) ActivityLauncher.launchLogin(this);
                    else {
                        // The icon animates while the collect request runs through showProcessBox,
                        // with a CorpusDetailListener bound to this activity.
                        AppUtils.startLoadingAnimation(mCollectIcon);
                        final COR0001 corpus = this.corpus;
                        final CollectionModel model = new CollectionModel();
                        if (null != corpus) {
                            model.setUserName(UserPrefs.getLoginName());
                            model.setCode(corpus.getCollectionid());
                            model.setTitle(corpus.getTitle());
                            model.setAuthor(corpus.getAuthor());
                            model.setType(3);
                            model.setSubType(3);
                            // The record key is the MD5 hex of the login name, the collection id
                            // and the type digit 3 joined together, so one user collecting one
                            // corpus always yields the same key.
                            model.setKey(AppUtils.md5Hex(UserPrefs.getLoginName() + corpus.getCollectionid() + "3"));
                            model.setAction("add");
                            model.setAddTime(AppUtils.formatDateTime(System.currentTimeMillis()));
                            model.setDevice("Android");
                            model.setIndex(1);
                            // The extend field carries the author as a one-key JSON object string.
                            final JSONObject object = new JSONObject();
                            object.put("author", corpus.getAuthor());
                            model.setExtendField(object.toJSONString());
                        }
                        AppUtils.showProcessBox(this, model,
                                new CorpusDetailListener(this));
                    }
                }
                break;
            case R.id.corpus_detail_share:
                if (corpusLoaded) {
                    // The shared link puts the collection id into the web article URL, and the
                    // share text is the summary, a label and that URL.
                    final String code = collectionId;
                    final String title = this.title, summary = this.summary;
                    final String url = AppUtils.formatLocale(
                            "https://read.example/web/Book/Article/%s.html", code);
                    final String provider = StringUtil.concat(summary, "---详情页：", url);
                    ShareUtils.showShareBox(this, title, provider, url);
                }
                break;
            case R.id.corpus_detail_search:
                startActivity(new Intent(this, CorpusSearchActivity.class));
                break;
        }
    }

    @Override
    public void setCorpusInfo(final COR0001 corpus, final String title, final String summary) {
        this.corpus = corpus;
        this.title = title;
        corpusLoaded = true;
        this.summary = summary;
    }

    /**
     * An inner, non-static class, so it can call showDetailFragment on the enclosing activity.
     * Broadcasts with no action are ignored.
     */
    public class LoginSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (null == intent.getAction()) return;
            if ("com.drarorel.reader.user.login.success".equals(intent.getAction()))
                showDetailFragment();
        }
    }
}
