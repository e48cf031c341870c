/*
 * Shows the introduction tab of a course detail screen. onViewReady builds up to three items from
 * the course's introduction, publisher and organisation fields. loadData always posts a
 * related-list request with a CourseListCallback bound to this fragment. showContent is static and
 * takes the fragment; it puts the items into the adapter and switches to child 1. onVisible and
 * onActivityCreated trigger the first load, guarded by loaded.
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
import com.drarorel.reader.bean.CDI.CDI0000;
import com.drarorel.reader.bean.CDI.CDI0001;
import com.drarorel.reader.bean.CDI.CDI0100;
import com.drarorel.reader.bean.CDI.CDI0200;
import com.drarorel.reader.bean.CDI.CDI0500;
import com.lanvarix.monitor.library.view.MonitorView;

import app.adapter3.CourseDetailIntroAdapter;
import app.audio.CourseListCallback;
import app.audio.CourseSpaceDecoration;
import app.fragment.VisibleHintFragment;
import log.Logger2;
import app.util.AppUtils;
import app.util2.DensityUtils;

import java.util.ArrayList;

public class CourseDetailsIntroduceFragment extends VisibleHintFragment {
    @BindView(R.id.course_details_introduce_switcher)
    public ViewAnimator mSwitcherView;

    @BindView(R.id.course_details_introduce_content)
    public MonitorView mContentView;

    public CDI0001 bookInfo;

    public ArrayList<CDI0000> items;
    public CourseDetailIntroAdapter adapter;

    public boolean loaded = false;
    /**
     * Holds 10 dp converted to pixels, left at 0 when there is no context; CourseSpaceDecoration
     * is handed the fragment itself.
     */
    public int dividerSpace;

    @Override public void onViewReady() {
        if (getArguments() != null)
            bookInfo = getArguments().getParcelable("DATA");
        items = new ArrayList<>();
        if (getContext() != null)
            dividerSpace = DensityUtils.dp2px(getContext(), 10.0F);
        mContentView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mContentView.addItemDecoration(new CourseSpaceDecoration(this));
        adapter = new CourseDetailIntroAdapter();

        // Order is fixed: introduction, publisher, organisation, each added only when its fields
        // are filled. The introduction text goes to adapter.category.
        if ((bookInfo != null) && !AppUtils.isBlank(bookInfo.getIntroduction())) {
            items.add(new CDI0100());
            adapter.category = bookInfo.getIntroduction();
        }

        if ((bookInfo != null) && !AppUtils.anyBlank(bookInfo.getPublish(), bookInfo.getPublishName())) {
            items.add(new CDI0200(bookInfo.getPublish(), bookInfo.getPublishName(), bookInfo.getMemo()));
        }

        if ((bookInfo != null) && !AppUtils.anyBlank(bookInfo.getOrgCode(), bookInfo.getOrgName())) {
            items.add(new CDI0500(bookInfo.getOrgCode(), bookInfo.getOrgName(), bookInfo.getOrgContent()));
        }
    }

    @Override
    public void onVisible() {
        // loadData sets loaded at once, so only the first of this and onActivityCreated sends a
        // request.
        if (!loaded && viewCreated) loadData();
    }

    @OnClick(R.id.course_details_introduce_failure)
    public void OnClick() {
        // Shows child 0 again before retrying; the tap reloads even when loaded is true.
        if (mSwitcherView != null)
            mSwitcherView.setDisplayedChild(0);
        loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!loaded && getUserVisibleHint())
            loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_details_introduce;
    }

    public final void loadData() {
        // There is no classification check here, so a request is always sent: page 1, six rows,
        // category 1, keyed only by the book code. bookInfo must be non-null.
        loaded = true;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", 1);
        jsonObject.put("rows", 6);
        jsonObject.put("category", 1);
        jsonObject.put("sort", "DESC");
        jsonObject.put("bookcode", bookInfo.getBookcode());
        Logger2.debug("" + jsonObject.toJSONString());
        AppUtils.postJsonSimple("https://audio.example/m011/voice/getlist.action", jsonObject.toJSONString(), new CourseListCallback(this));
    }

    public static void showContent(CourseDetailsIntroduceFragment fragment) {
        // Does nothing while detached, leaving the switcher on its current child.
        if (fragment.getContext() != null) {
            fragment.loaded = true;
            fragment.adapter.items = fragment.items;

            fragment.mContentView.setCompatAdapter(fragment.adapter);
            if (fragment.mSwitcherView != null)
                fragment.mSwitcherView.setDisplayedChild(1);
        }
    }
}
