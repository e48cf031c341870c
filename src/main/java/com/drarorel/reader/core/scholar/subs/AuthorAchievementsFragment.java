/*
 * Shows an author's achievement list using the author code and name passed in the fragment
 * arguments. onViewCreated puts an AdaAdapter over achievements into the MonitorView, makes the
 * fragment its load-more listener and sends the first request. loadPage posts the query with an
 * AuthorAchievementsCallback that holds this fragment and reports back through the static
 * showResult and showError. The ViewAnimator moves between child 0 (shown while reloading), child
 * 1 (the list) and child 2 (the first-page error view).
 */
package com.drarorel.reader.core.scholar.subs;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADA.ADA0001;
import com.drarorel.reader.bean.ADA.ADA0301;
import com.lanvarix.monitor.library.view.MonitorView;

import app.listener.ScrollCallback;

import app.fragment.ButterKnifeFragment;

import java.util.ArrayList;

import log.Logger2;

import app.util.AppUtils;

import app.ui.list.CommonUtils;

import app.scholar.callback.AuthorAchievementsCallback;

import adapter.FooterAdapter;

import author.AdaAdapter;

import app.magazine.DispatchListener;

public class AuthorAchievementsFragment extends ButterKnifeFragment implements ScrollCallback {

    @BindView(R.id.author_achievement_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.author_achievement_content)
    public MonitorView mRecycleView;

    /**
     * Page number sent with each request; showResult and showError handle page 1 differently from
     * later pages.
     */
    public Integer page = 1;
    public String authorCode, authorName;
    public ArrayList<ADA0001> achievements = new ArrayList<>();
    /**
     * Base switcher index: showResult and showError add 1 or 2 to it to pick the other children.
     */
    public static final int initialCount = 0;

    @OnClick(R.id.author_achievement_reload)
    public void onClick() {
        // Puts the switcher back on child 0 before requesting again; the null check covers a view
        // that has already been unbound.
        if (mSwitcher != null) mSwitcher.setDisplayedChild(initialCount);
        loadPage();
    }

    @Override
    public void onScroll() {
        loadPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_author_achievement;
    }

    @Override
    public void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);

        // With no arguments, authorCode and authorName stay null and go into the request as null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            authorName = bundle.getString("authorName");
            authorCode = bundle.getString("authorCode");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedBundle) {
        super.onViewCreated(view, savedBundle);

        FooterAdapter adapter = new AdaAdapter(achievements);
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment's onScroll serves as the load-more hook, so each load-more event runs
        // loadPage again.
        mRecycleView.setLoadMoreListener(this);
        adapter.footerListener = new DispatchListener(this, 2);

        // The first request is sent only after the adapter and listener are in place, so the
        // callback finds the list ready.
        loadPage();
    }

    public final void loadPage() {
        String key = authorCode, order = "", type = "";
        String name = authorName, action = "article";
        // The local page copies the field at call time; rows is fixed at 20 per request.
        Integer size = 20, page = this.page;

        Logger2.log("" + page + "");

        JSONObject params = new JSONObject();
        params.put("action", action);
        params.put("", key);
        params.put("name", name);
        params.put("page", page);
        params.put("rows", size);

        String url = "https://service.example/m002/api/author/scholar/relevent";
        AppUtils.postJsonSimple(url, CommonUtils.putAndSerialize(params, "order", order, "type", type),
                new AuthorAchievementsCallback(this));
    }

    /**
     * Static so the callback can update the fragment. mRecycleView is checked because unbind sets
     * it to null. On page 1 the list is replaced by one ADA0301 entry and the switcher shows child
     * 1. On any page, setNoMore then stops further loading.
     */
    public static void showResult(AuthorAchievementsFragment fragment) {
        if (fragment.page == 1 && fragment.mRecycleView != null) {
            ArrayList<ADA0001> items = new ArrayList<>();
            items.add(new ADA0301(""));
            if (fragment.mSwitcher != null) fragment.mSwitcher.setDisplayedChild(initialCount + 1);
            fragment.mRecycleView.setSuccess(items);
            fragment.mRecycleView.setNoMore();
        } else if (fragment.mRecycleView != null) {
            fragment.mRecycleView.setNoMore();
        }
    }

    /**
     * On page 1 the switcher shows error child 2. On later pages the list only gets setFailure,
     * which keeps the rows already shown.
     */
    public static void showError(AuthorAchievementsFragment fragment) {
        if (fragment.page == 1) {
            if (fragment.mSwitcher != null) fragment.mSwitcher.setDisplayedChild(initialCount + 2);
        } else if (fragment.mRecycleView != null) {
            fragment.mRecycleView.setFailure();
        }
    }

}
