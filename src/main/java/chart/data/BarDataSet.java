package chart.data;

import chart.model.BarEntry;

/**
 * Interface that all data sets for bar charts must implement.
 */
public interface BarDataSet extends BaseDataSet<BarEntry> {

    /**
     * Bar-specific accessors; entry and highlight accessors come from BaseDataSet and DataSet.
     */
    int getFillAlpha();

    int getBarBorderWidth();

    boolean isDrawIcons();

    int getStackCount();

    int getBarShadowColor();

    float getBarSpace();

    String[] getStackLabels();
}
