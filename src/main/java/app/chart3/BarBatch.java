/*
 * Turns a bar data set into rectangles packed into a flat float array, four floats per bar in the
 * order left, top, right, bottom. Callers set the public width, scale and direction fields, call
 * buildBars, then read vertices; position is reset afterwards, so the next build overwrites from
 * index zero.
 */
package app.chart3;

import chart.data.BarDataSet;
import entry.BarEntry;

/**
 * @description: 柱形图批处理
 */
public class BarBatch {
    /**
     * Needs four slots for each non-null entry built, or addPoint runs past the end of the array.
     */
    public final float vertices[];
    public int position = 0;
    public float scale = 1f;
    public float yScale = 1f;
    public boolean stacked = false;
    public float barWidth;
    public boolean reversed = false;

    public BarBatch(int size, int mapping, boolean stacked) {
        position = 0;
        vertices = new float[size];
        this.stacked = false;
        this.reversed = false;
        barWidth = 1.f;
        this.stacked = stacked;
    }

    public void addPoint(float x1, float y1, float x2, float y2) {
        vertices[position++] = x1;
        vertices[position++] = y1;
        vertices[position++] = x2;
        vertices[position++] = y2;
    }

    /**
     * 构建柱形
     *
     * @param dataSet
     */
    public void buildBars(BarDataSet dataSet) {
        float phaseX = dataSet.getEntryCount() * scale;
        float barWidthHalf = barWidth / 2f;
        // Scale limits how many entries are read: with 5 entries and scale 0.6, phaseX is 3.0, so
        // indices 0 to 2 are built.
        for (int i = 0; i < phaseX; i++) {
            BarEntry e = dataSet.getEntryForIndex(i);
            if (e == null) {
                continue;
            }
            float x = e.x;
            float y = e.y;
            float right = x + barWidthHalf;
            float top, bottom;
            if (reversed) {
                // 逆序柱形图
                top = (y <= 0) ? y : 0;
                bottom = (y >= 0) ? y : 0;
            } else {
                // 正序柱形图
                top = (y >= 0) ? y : 0;
                bottom = (y <= 0) ? y : 0;
            }
            // 根据数据的值缩放
            if (top > 0) {
                top *= yScale;
            } else {
                bottom *= yScale;
            }
            float left = x - barWidthHalf;
            addPoint(left, top, right, bottom);
        }
        position = 0; // 回归默认位置
    }
}
