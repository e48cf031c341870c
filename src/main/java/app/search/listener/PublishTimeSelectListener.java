/*
 * Applies a year range chosen in the picker. It restores the filter at the stored index and writes
 * "begin-end" into the matching filter entries and search keywords. It then rebuilds the content
 * and drawer fragments from the updated params. On cancel it restores the previous filter and its
 * label.
 */
package app.search.listener;

import com.drarorel.reader.bean.TEM.SearchFilterBean;
import com.drarorel.reader.core.search.main.activity.GeneralSearchBaseActivity;
import com.drarorel.reader.utils.params.KeyWord;

import java.util.ArrayList;

import picker.RangePicker;

public class PublishTimeSelectListener implements RangePicker.PublishTimeCallback {
    public final GeneralSearchBaseActivity activity;
    public final int index;

    public PublishTimeSelectListener(GeneralSearchBaseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onRangeSelected(int begin, int end) {
        // The index must be valid for cursorFilters, or get throws before anything is updated.
        activity.selectedCursor = activity.cursorFilters.get(index);
        // For example, begin 2000 and end 2010 give "2000-2010", the same form
        // FilterAnimationListener splits when the picker is next opened.
        String time = begin + "-" + end;

        //通过自定义返回的数据更新 FilterBean
        for (int i = 0; i < activity.cursorFilters.size(); ++i) {
            SearchFilterBean bean = activity.cursorFilters.get(i);
            // Every bean whose name equals the escaped constant is updated, not only the one at
            // index.
            if ("\u81ea\u5b9a\u4e49".equals(bean.getName())) {
                activity.cursorFilters.get(i).setCode(time);
            }
        }

        //更新 params
        ArrayList<KeyWord> keyWords = activity.params.getKeyWords();
        // A null or empty keyword list leaves params unchanged, but the fragments below are still
        // rebuilt.
        if (keyWords != null && keyWords.size() > 0) {
            for (int i = 0; i < keyWords.size(); ++i) {
                KeyWord bean = keyWords.get(i);
                if ("\u53d1\u8868\u65f6\u95f4".equals(bean.getCondition())) {
                    bean.setKeyWord(time);
                }
            }
        }

        // Runs after both updates so the new fragments are built from the new range.
        activity.replaceContentFragment(activity.params, activity.displayMode);
        activity.replaceDrawerFilter(activity.params, activity.searchScope);
    }

    @Override
    public void onCancel() {
        // Reverts to the filter held in previousCursor and shows its alias again, so the cancelled
        // choice leaves no trace in the label.
        activity.selectedCursor = activity.previousCursor;
        activity.mCursorTextView.setText(activity.selectedCursor.getAlias());
    }
}
