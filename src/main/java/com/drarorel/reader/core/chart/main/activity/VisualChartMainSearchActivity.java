/*
 * Search-mode home page. Its single override reports HomeMode.搜索 through getMode to
 * VisualChartMainBaseActivity.
 */
package com.drarorel.reader.core.chart.main.activity;

import com.drarorel.reader.core.chart.base.main.VisualChartMainBaseActivity;
import com.drarorel.reader.core.chart.bean.HomeMode;

/**
 * 功    能：搜索模式主页
 */

public class VisualChartMainSearchActivity extends VisualChartMainBaseActivity {

    @Override
    public HomeMode getMode() {
        return HomeMode.搜索;
    }
}
