/*
 * Item-click listener shared by three screens and chosen by kind, with host cast to the matching
 * fragment. Kind 0 records the tapped bookshelf folder as a numeric load code for the logged-in
 * user, then has the BooksFragment reload counts and show the book list before closing the folder
 * sheet. Kind 1 opens a dictionary entry from a bookmarked item. Any other kind toggles the
 * subject filter in GeneralSearchFilterFragment between its full list and the one tapped subject.
 */
package app.folder;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.bean.DDB.DDB0001;
import com.drarorel.reader.bean.FLD.FLD0100;
import com.drarorel.reader.bean.TEM.FilterBean;
import com.drarorel.reader.core.dictionary.turn.catalog.subs.DictionaryBookMarkFragment;
import com.drarorel.reader.core.navigator.subs.impl.BooksFragment;
import com.drarorel.reader.subs.collect.model.CollectionModel;

import advance.search.GeneralSearchFilterFragment;

import app.launcher.ActivityLauncher;

import app.session.UserPrefs;

import app.util.AppUtils;

import filter.FilterStateHelper;

import java.util.ArrayList;

public final class MultiItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object host;

    public MultiItemClickListener(Fragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                FolderDialogFragment fragment = (FolderDialogFragment) this.host;
                FolderDialogFragment.FolderSelectListener listener = fragment.listener;
                // position indexes fragment.folders directly, the same list the sheet's adapter
                // was given.
                FLD0100 bean = fragment.folders.get(position);
                BooksFragment.FolderCallback callback =
                        (BooksFragment.FolderCallback) listener;
                final Context context = callback.outer.activity;
                String account = UserPrefs.getLoginName();
                int position_e = -1;
                // Each category from 1001 to 1007 maps to its own negative code; any other
                // category keeps -1.
                switch (bean.getCategory()) {
                    case 1001:
                        position_e = -3;
                        break;
                    case 1002:
                        position_e = -2;
                        break;
                    case 1003:
                        position_e = -5;
                        break;
                    case 1004:
                        position_e = -4;
                        break;
                    case 1005:
                        position_e = -6;
                        break;
                    case 1006:
                        position_e = -8;
                        break;
                    case 1007:
                        position_e = -7;
                        break;
                    default:
                        position_e = -1;
                        break;
                }
                AppUtils.saveBookLoadRecord(context, account, position_e);
                callback.outer.loadCategoryCounts();

                callback.outer.showBookListFragment();
                fragment.dismiss();
                break;
            }
            case 1: {
                DictionaryBookMarkFragment bookMarkFragment = (DictionaryBookMarkFragment) this.host;
                CollectionModel item = bookMarkFragment.items.get(position);
                String code;
                // The extend field is parsed as JSON for CODE, and if parsing throws, the raw
                // field text becomes the code; TITLE falls back the same way, so a non-JSON field
                // serves as both code and title.
                try {
                    code = JSON.parseObject(item.getExtendField()).getString("CODE");
                } catch (Exception e) {
                    code = item.getExtendField();
                }

                String title;
                try {
                    title = JSON.parseObject(item.getExtendField()).getString("TITLE");
                } catch (Exception e) {
                    title = item.getExtendField();
                }

                // Built with the literal type "Entry" and started from the bookmark fragment's
                // context.
                DDB0001 entry = new DDB0001(code, title, "Entry");
                ActivityLauncher.launchDictionaryEntry(bookMarkFragment.context, entry);
                break;
            }
            default: {
                GeneralSearchFilterFragment filterFragment = (GeneralSearchFilterFragment) this.host;
                // Toggle between the full subject list and the single chosen subject
                switch (FilterStateHelper.ordinal(filterFragment.subjectAdapter.filterType)) {
                    // Ordinals other than 0 and 2 fall through both cases and leave the filter
                    // unchanged.
                    case 0: {
                        filterFragment.subSwitcher.setVisibility(View.VISIBLE);
                        filterFragment.subSwitcher.setDisplayedChild(2);
                        filterFragment.subjectAdapter.filterType = 3;
                        filterFragment.subjectAdapter.filters = filterFragment.subjectFilters;
                        filterFragment.subjectAdapter.notifyDataSetChanged();
                        filterFragment.selectedParams.remove("来源学科");
                        break;
                    }
                    case 2: {
                        // INVISIBLE hides the switcher but keeps its space in the layout.
                        filterFragment.subSwitcher.setVisibility(View.INVISIBLE);
                        ArrayList<FilterBean> filterBeans = new ArrayList<>();
                        // position indexes subjectFilters, the full list, so this case expects the
                        // tap to come while all subjects are shown; the chosen code is stored
                        // under the same key that case 0 removes.
                        filterBeans.add(filterFragment.subjectFilters.get(position));
                        filterFragment.subjectAdapter.filterType = 1;
                        filterFragment.subjectAdapter.filters = filterBeans;
                        filterFragment.subjectAdapter.notifyDataSetChanged();
                        filterFragment.selectedParams.put("来源学科", filterFragment.subjectFilters.get(position).getCode());
                        break;
                    }
                }
                break;
            }
        }
    }
}
