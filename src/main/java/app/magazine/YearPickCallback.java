/*
 * Turns a picked year range into a custom years filter for InnerSearchHolderFragment, updates its
 * right label and reloads the results; cancelling changes nothing.
 */
package app.magazine;

import app.filter.FilterModel;
import picker.RangePicker;
import app.util.AppUtils;

public class YearPickCallback implements RangePicker.PublishTimeCallback {

    public final InnerSearchHolderFragment fragment;

    public YearPickCallback(InnerSearchHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRangeSelected(int start, int end) {
        // For start 2015 and end 2020 the two formatted strings are "自定义(2015年,2020年)" and
        // "2015,2020".
        FilterModel model = new FilterModel(
                AppUtils.formatLocale("自定义(%d年,%d年)", start, end),
                AppUtils.formatLocale("%d,%d", start, end),
                "自定义",
                1
        );

        fragment.searchData.setYears(model);
        fragment.binding.rightText.setText(fragment.searchData.getYears().getAlias());
        fragment.showHolderContent();
    }
}
