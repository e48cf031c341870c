/*
 * Journal result screen that supplies SearchBaseActivity with a GeneralSearchFilterFragment for
 * filters and a SearchResultFragment for results. Each fragment is built from the ParamsBean it is
 * given, and the screen reports search type 3.
 */
package com.drarorel.reader.core.search.main.activity;

import androidx.fragment.app.Fragment;

import com.drarorel.reader.bean.TEM.ParamsBean;

import app.doctype.ContentLevel;
import app.doctype.DocumentType;

import advance.search.GeneralSearchFilterFragment;
import advance.search.SearchResultFragment;

public class JournalResultActivity extends SearchBaseActivity {
    @Override
    public Fragment createFilterFragment(ParamsBean paramsBean, DocumentType type) {
        return GeneralSearchFilterFragment.newInstance(paramsBean, type);
    }

    @Override
    public Fragment createContentFragment(ParamsBean paramsBean, ContentLevel level) {
        return SearchResultFragment.newInstance(paramsBean, level);
    }

    @Override
    public int getSearchType() {
        return 3;
    }
}
