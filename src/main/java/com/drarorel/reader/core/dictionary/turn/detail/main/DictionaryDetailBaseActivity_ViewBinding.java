/*
 * Fills the nineteen view fields of a DictionaryDetailBaseActivity from an inflated layout and
 * clears them again. Each line in the constructor looks up one id under source and casts it to the
 * field's declared type, and unbind nulls the same fields. The subclass binding extends this
 * class. It calls this constructor before adding its click listeners and calls this unbind last,
 * so the fields stay set for the whole life of the subclass binding.
 */
package com.drarorel.reader.core.dictionary.turn.detail.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class DictionaryDetailBaseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null exactly while the bindings are live; unbind uses it to detect a second call.
     */
    public DictionaryDetailBaseActivity target;

    public DictionaryDetailBaseActivity_ViewBinding(DictionaryDetailBaseActivity target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException if the id is missing under source, and
        // castView throws one if the view is not of the given class. The description string names
        // the field in either message, so a wrong layout fails here, before any field is used.
        target.mBgView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_detail_bg, "field 'mBgView'"), R.id.dictionary_detail_bg, "field 'mBgView'", ImageView.class);
        target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_detail_title, "field 'mTitleView'"), R.id.dictionary_detail_title, "field 'mTitleView'", TextView.class);
        target.mCollectIconView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_detail_collect_icon, "field 'mCollectIconView'"), R.id.dictionary_detail_collect_icon, "field 'mCollectIconView'", ImageView.class);
        target.mShareIconView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_detail_share_icon, "field 'mShareIconView'"), R.id.dictionary_detail_share_icon, "field 'mShareIconView'", ImageView.class);
        target.mSwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_detail_switcher, "field 'mSwitcherView'"), R.id.dictionary_detail_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        // This id, like the classic, add bookshelf and read ids below, is also a click source in
        // the subclass binding; the field and the listener refer to the same view.
        target.mCoverView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_detail_cover, "field 'mCoverView'"), R.id.dictionary_detail_cover, "field 'mCoverView'", ImageView.class);
        target.mNameView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_detail_name, "field 'mNameView'"), R.id.dictionary_detail_name, "field 'mNameView'", TextView.class);
        target.mClassicView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_detail_classic, "field 'mClassicView'"), R.id.dictionary_detail_classic, "field 'mClassicView'", TextView.class);
        target.mAuthorView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_detail_author, "field 'mAuthorView'"), R.id.dictionary_detail_author, "field 'mAuthorView'", TextView.class);
        target.mRealPriceView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_detail_real_price, "field 'mRealPriceView'"), R.id.dictionary_detail_real_price, "field 'mRealPriceView'", TextView.class);
        target.mOriginalPriceView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_detail_original_price, "field 'mOriginalPriceView'"), R.id.dictionary_detail_original_price, "field 'mOriginalPriceView'", TextView.class);
        target.mPublishView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_detail_publish, "field 'mPublishView'"), R.id.dictionary_detail_publish, "field 'mPublishView'", TextView.class);
        target.mSearchNoticeView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_detail_search_notice, "field 'mSearchNoticeView'"), R.id.dictionary_detail_search_notice, "field 'mSearchNoticeView'", TextView.class);
        target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_detail_appBar, "field 'mAppBarLayout'"), R.id.dictionary_detail_appBar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTaberLayout = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_detail_tabs, "field 'mTaberLayout'"), R.id.dictionary_detail_tabs, "field 'mTaberLayout'", TabLayout.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_detail_vp, "field 'mViewPager'"), R.id.dictionary_detail_vp, "field 'mViewPager'", ViewPager.class);
        target.mBuySwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_detail_bottom_switcher, "field 'mBuySwitcherView'"), R.id.dictionary_detail_bottom_switcher, "field 'mBuySwitcherView'", ViewAnimator.class);
        target.mAddBookShelfView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_detail_add_bookshelf, "field 'mAddBookShelfView'"), R.id.dictionary_detail_add_bookshelf, "field 'mAddBookShelfView'", TextView.class);
        target.mReadView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_detail_read, "field 'mReadView'"), R.id.dictionary_detail_read, "field 'mReadView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled.
        DictionaryDetailBaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulled before the fields are cleared, so any later call to unbind throws.
        this.target = null;
        // Only the field references are dropped. This class sets no listeners, so nothing else
        // needs removing, and the views stay in the layout.
        target.mBgView = null;
        target.mTitleView = null;
        target.mCollectIconView = null;
        target.mShareIconView = null;
        target.mSwitcherView = null;
        target.mCoverView = null;
        target.mNameView = null;
        target.mClassicView = null;
        target.mAuthorView = null;
        target.mRealPriceView = null;
        target.mOriginalPriceView = null;
        target.mPublishView = null;
        target.mSearchNoticeView = null;
        target.mAppBarLayout = null;
        target.mTaberLayout = null;
        target.mViewPager = null;
        target.mBuySwitcherView = null;
        target.mAddBookShelfView = null;
        target.mReadView = null;
    }
}
