/*
 * Configures the general search results screen on top of its base activity by reporting search
 * type 1 and a fixed background colour. It also builds the drawer and content fragments when the
 * base class calls these overrides. Each factory passes the ParamsBean and an int mode to a new
 * fragment through an arguments bundle.
 */
package com.drarorel.reader.core.search.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ParamsBean;
import com.drarorel.reader.core.search.subs.fragment.GeneralSearchResultFragment;

import app.doctype.ContentLevel;
import app.doctype.DocumentType;

import advance.search.SearchFilterFragment;

public class GeneralResultActivity extends GeneralSearchBaseActivity {

    @Override
    public int getSearchType() {
        return 1;
    }

    @Override
    public int getBackgroundResId() {
        return R.color.CF6F6F6;
    }

    /**
     * Builds a fresh fragment on each call, with the bean stored as Serializable under
     * "ParamsBean" and the document type's mode stored under "FilterMode".
     */
    @Override
    public Fragment createDrawerFragment(ParamsBean bean, DocumentType type) {
        final Fragment fragment = new SearchFilterFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("ParamsBean", bean);
        bundle.putInt("FilterMode", type.getMode());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Follows the drawer factory's pattern, but the content level's mode goes under "ShowMode".
     */
    @Override
    public Fragment createContentFragment(final ParamsBean bean, final ContentLevel level) {
        final Fragment fragment = new GeneralSearchResultFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("ParamsBean", bean);
        bundle.putInt("ShowMode", level.getMode());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
