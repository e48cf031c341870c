/*
 * Hosts a view switcher, a banner and a view pager of corpus pages. When the fragment is attached
 * and its code is "0", loadImages posts a JSON body built by PushPayloads and hands the response
 * to CorpusSubHolderCallback; any other code goes straight to showPager. bindBanner fills the
 * banner from bannerList when it holds items and then calls showPager in every case. showPager
 * switches to child 1, attaches a pager adapter keyed by code, and opens page 1 when the host
 * reports the "hot" category. The banner observes this fragment's lifecycle from onViewCreated
 * until onDestroyView.
 */
package com.drarorel.reader.core.corpus.subs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.BannerBean;
import com.lanvarix.banner.library.Banner;
import com.lanvarix.cursor.library.CursorView;

import app.callback2.ActionCallback;
import app.callback2.UiCallback;
import app.fragment.ButterKnifeFragment;
import app.corpus.callback.CorpusSubHolderCallback;
import log.Logger2;
import app.corpus.CorpusPagerAdapter;
import payload.PushPayloads;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CorpusSubHolderFragment extends ButterKnifeFragment {

    /**
     * Argument key that onCreate reads into code.
     */
    public static final String CODE = "CODE";
    // Banner type read by the banner click handler before it routes a banner.
    public static final int DEFAULT_TYPE = 0;

    @BindView(R.id.corpus_holder_switcher)
    public ViewAnimator mSwitcherView;

    @BindView(R.id.corpus_holder_banner)
    public Banner<BannerBean> mBanner;

    @BindView(R.id.corpus_holder_cursor)
    public CursorView mCursorView;

    @BindView(R.id.corpus_holder_viewpager)
    public ViewPager mViewPager;

    /**
     * Replaced by an empty list on each onViewCreated, so banner data from an earlier view does
     * not carry over; bindBanner shows the banner only if the list has been filled by then.
     */
    public List<BannerBean> bannerList;
    /**
     * Set only when the attaching context implements CategoryProvider; while null, showPager
     * leaves the pager on its first page.
     */
    public CategoryProvider categoryProvider;
    /**
     * Stays null without arguments. loadImages compares with "0".equals, so null takes the pager
     * path, but bindBanner calls code.equals and needs a non-null value.
     */
    public String code;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_corpus_holder;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CategoryProvider) {
            categoryProvider = (CategoryProvider) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            code = getArguments().getString(CODE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bannerList = new ArrayList<>();
        getLifecycle().addObserver(mBanner);
        loadImages();
    }


    public final void loadImages() {
        // isAdded keeps the request from starting on a detached fragment; only code "0" fetches
        // banner images.
        if (isAdded() && "0".equals(code)) {
            final String bodyString = PushPayloads.build(2);
            Logger2.log(bodyString);
            AppUtils.postJsonMediaType("V5", "https://bcd.example/m009/api/manualpush/imagelist.html", bodyString, new CorpusSubHolderCallback(this));
        } else {
            showPager();
        }
    }

    public final void showPager() {
        if (mSwitcherView != null) {
            // Child 1 holds the content; ReLoad switches back to child 0 before it retries.
            mSwitcherView.setDisplayedChild(1);
        }
        // A new adapter is built on each call, so calling this again replaces the pager's pages.
        CorpusPagerAdapter pagerAdapter = new CorpusPagerAdapter(getChildFragmentManager(), code);
        mViewPager.setAdapter(pagerAdapter);
        mCursorView.setViewPager(mViewPager);

        if (categoryProvider != null) {
            String category = categoryProvider.getCategory();
            if ("hot".equals(category)) {
                // "hot" opens the second page (index 1); any other category keeps index 0.
                mViewPager.setCurrentItem(1);
            }
        }
    }

    public static void bindBanner(CorpusSubHolderFragment fragment) {
        // The banner is filled only for an attached fragment with code "0"; in every other case
        // only the pager is set up.
        if (fragment.isAdded() && fragment.code.equals("0")) {
            List<BannerBean> list = fragment.bannerList;
            if (list != null && list.size() > 0) {
                fragment.mBanner.setVisibility(View.VISIBLE);
                fragment.mBanner.setOnItemBindListener(new ActionCallback(fragment, 12));
                fragment.mBanner.setOnItemClickListener(new UiCallback(fragment, 13));
                fragment.mBanner.setBannerData(list);
                // The banner has just been made visible, so its parent is asked to lay out again.
                fragment.mBanner.getParent().requestLayout();
            }
        }

        // Runs even when the list is empty, so the pager still appears when no banners came back.
        fragment.showPager();
    }

    // Host that tells which tab the pager opens first
    public interface CategoryProvider {
        /**
         * Read once per showPager call.
         */
        String getCategory();
    }

    @OnClick(R.id.content_corpus_failure)
    public void ReLoad() {
        if (mSwitcherView != null) {
            mSwitcherView.setDisplayedChild(0);
        }
        loadImages();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the call on mBanner in onViewCreated, and runs before super.onDestroyView unbinds it.
        getLifecycle().removeObserver(mBanner);
        super.onDestroyView();
    }

}
