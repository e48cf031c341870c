/*
 * Bubble chart data set contract that adds bubble look, size and drawing settings to the
 * line-radar contract.
 */
package chart.data;

import chart.model.BubbleEntry;

public interface BubbleDataSet extends LineRadarDataSet<BubbleEntry> {

    float getBubbleAlpha();

    float getBubbleSpace();

    int getBubbleColor();

    float getBubbleStroke();

    int getBubbleStrokeColor();

    int getBubbleSizeMax();

    boolean isDrawBubbles();
}
