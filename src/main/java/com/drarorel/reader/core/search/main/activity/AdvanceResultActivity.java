/*
 * Gives SearchBaseActivity a GeneralSearchFilterFragment for filters and a SearchResultFragment
 * for results, each built from the given ParamsBean and a document type or content level. It
 * reports search type 2, and onCreate adds nothing to the base class.
 */
package com.drarorel.reader.core.search.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.drarorel.reader.bean.TEM.ParamsBean;

import app.doctype.ContentLevel;
import app.doctype.DocumentType;

import advance.search.GeneralSearchFilterFragment;
import advance.search.SearchResultFragment;

public class AdvanceResultActivity extends SearchBaseActivity {

    @Override
    public Fragment createFilterFragment(ParamsBean bean, DocumentType type) {
        return GeneralSearchFilterFragment.newInstance(bean, type);
    }

    @Override
    public Fragment createContentFragment(ParamsBean bean, ContentLevel level) {
        return SearchResultFragment.newInstance(bean, level);
    }

    @Override
    public void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
    }

    @Override
    public int getSearchType() {
        return 2;
    }
}
