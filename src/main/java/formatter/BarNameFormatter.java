package formatter;

import com.drarorel.reader.core.chart.bean.BarChartBean;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * Labels the bars of a ranking chart with their names: the bar at x = i is the list's i-th bean.
 * Slots past the end of the list (the padding bars) are labelled with a dot.
 */
public class BarNameFormatter implements IAxisValueFormatter {

    public final List<BarChartBean> beans;

    public BarNameFormatter(List<BarChartBean> beans) {
        this.beans = beans;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (beans == null || index < 0 || index >= beans.size()) return "·";
        String name = beans.get(index).getName();
        return name == null ? "" : name;
    }
}
