package shared.reader.app.core.rank.adapter;

import com.drarorel.reader.bean.HRU.HRU0000;

import java.util.List;

import annotation.ItemLayout;
import hru.list.HruAdapter;

/**
 * The journals of a week rank tab: its rows are data, which the tab sets before it shows the list.
 */
public class WeekRankAdapter extends HruAdapter {

    public List<HRU0000> data;

    @Override
    public int getDataSize() {
        return data == null ? 0 : data.size();
    }

    @Override
    public HRU0000 getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return position < getDataSize() ? getItem(position).getClass().getAnnotation(ItemLayout.class).value() : -1;
    }
}
