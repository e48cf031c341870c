/*
 * Shows the introduction tab of an audio book detail screen. onViewReady reads the book passed
 * under the "DATA" argument and builds up to three items from its introduction, publisher and
 * organisation fields. loadData then either posts a related-list request, whose IntroListCallback
 * is handed this fragment, or goes straight to showContent. showContent gives the items to the
 * adapter and switches the ViewAnimator to child 1. The loaded flag keeps the two automatic
 * triggers, onVisible and onActivityCreated, from starting a second load.
 */
package com.drarorel.reader.core.audio.subs;

import android.os.Bundle;
import android.widget.ViewAnimator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADI.ADI0000;
import com.drarorel.reader.bean.ADI.ADI0001;
import com.drarorel.reader.bean.ADI.ADI0100;
import com.drarorel.reader.bean.ADI.ADI0200;
import com.drarorel.reader.bean.ADI.ADI0500;
import com.lanvarix.monitor.library.view.MonitorView;

import app.adapter3.AudioDetailIntroAdapter;
import app.audio.IntroListCallback;
import app.audio.IntroSpaceDecoration;
import app.fragment.VisibleHintFragment;
import log.Logger2;
import app.util.AppUtils;
import app.util2.DensityUtils;

import java.util.ArrayList;

/****
 * 音频详情|简介
 */
public class AudioBookDetailIntroduceFragment extends VisibleHintFragment {
    /**
     * Index of the switcher child shown again when the failure view is tapped, before the reload
     * starts.
     */
    public static final int STATE_NONE = 0x00;

    @BindView(R.id.audio_book_introduce_switcher)
    public ViewAnimator mSwitcherView;

    @BindView(R.id.audio_book_introduce_content)
    public MonitorView mContentView;

    public ADI0001 bookInfo;

    public ArrayList<ADI0000> items;
    public AudioDetailIntroAdapter adapter;

    public boolean loaded = false;
    /**
     * Holds 10 dp converted to pixels, set in onViewReady; it stays 0 if the fragment has no
     * context at that moment.
     */
    public int dividerSpace;

    @Override public void onViewReady() {
        if (getArguments() != null) bookInfo = getArguments().getParcelable("DATA");
        items = new ArrayList<>();
        if (getContext() != null) dividerSpace = DensityUtils.dp2px(getContext(), 10.0F);
        // Three-column grid; IntroSpaceDecoration receives the fragment itself rather than a fixed
        // spacing value.
        mContentView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mContentView.addItemDecoration(new IntroSpaceDecoration(this));
        adapter = new AudioDetailIntroAdapter();

        // Items are appended in a fixed order: introduction, publisher, organisation. Each is
        // added only when its fields are filled, so the list holds zero to three items. The
        // introduction text goes to the adapter's category field, not into the item.
        if ((bookInfo != null) && !AppUtils.isBlank(bookInfo.getIntroduction())) {
            items.add(new ADI0100());
            adapter.category = bookInfo.getIntroduction();
        }

        if ((bookInfo != null) && !AppUtils.anyBlank(bookInfo.getPublish(), bookInfo.getPublishName())) {
            items.add(new ADI0200(bookInfo.getPublish(), bookInfo.getPublishName(), bookInfo.getMemo()));
        }

        if ((bookInfo != null) && !AppUtils.anyBlank(bookInfo.getOrgCode(), bookInfo.getOrgName())) {
            items.add(new ADI0500(bookInfo.getOrgCode(), bookInfo.getOrgName(), bookInfo.getOrgContent()));
        }
    }

    @Override public void onVisible() {
        // This and onActivityCreated may both fire. Whichever sees loaded as false first starts
        // the load, and loadData sets loaded at once, so the other then does nothing.
        if (!loaded && viewCreated) loadData();
    }

    @OnClick(R.id.audio_book_introduce_failure)
    public void OnClick() {
        if (mSwitcherView != null) {
            mSwitcherView.setDisplayedChild(STATE_NONE);
        }
        // A tap always reloads, even when loaded is already true.
        loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!loaded && getUserVisibleHint()) loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_book_detail_introduce;
    }

    public final void loadData() {
        // Set before the request so a visibility change while it runs does not start a second one.
        // bookInfo must be non-null here.
        loaded = true;
        // Without both classification code and name there is nothing to query, so the built items
        // are shown at once. Otherwise one page of six rows in category 0 is requested for the
        // book's class, and the callback gets this fragment.
        if (!AppUtils.anyBlank(bookInfo.getClassifyCode(), bookInfo.getClassifyName())) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("category", 0);
            jsonObject.put("page", 1);
            jsonObject.put("rows", 6);
            jsonObject.put("sort", "DESC");
            jsonObject.put("bookcode", bookInfo.getBookcode());
            jsonObject.put("clsname", bookInfo.getClassifyName());
            jsonObject.put("clscode", bookInfo.getClassifyCode());
            Logger2.debug("" + jsonObject.toJSONString());
            AppUtils.postJsonSimple("https://audio.example/m011/voice/getlist.action", jsonObject.toJSONString(), new IntroListCallback(this));
        } else {
            showContent();
        }
    }

    public final void showContent() {
        // Skipped while detached, and the switcher then keeps its current child.
        if (getContext() != null) {
            this.loaded = true;
            adapter.items = items;

            mContentView.setCompatAdapter(adapter);
            if (mSwitcherView != null)
                mSwitcherView.setDisplayedChild(1);
        }
    }
}
