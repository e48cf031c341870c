package app.jmi;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JMI.JMI0000;

import adapter.FooterAdapter;
import app.home2.HomeBannerViewHolder;
import app.home2.HomeExtraViewHolder;
import app.home2.HomeSearchViewHolder;
import app.home2.HomeSortViewHolder;
import app.home2.JournalTermViewHolder;
import app.home2.JournalViewHolder;
import app.listener.SpanSizeLookup;
import app.recycler.click.MultiTypeHolder;
import holder.BaseViewHolder;

/**
 * Adapter of the journal home blocks: banner, search bar, each section's title, cells and "more"
 * row, and the closing row. View types are layout resource ids. Journal cells take a third of the
 * row; every other row takes the whole row.
 */
public class JmiListAdapter extends FooterAdapter<JMI0000> implements SpanSizeLookup {

    public JmiListAdapter() {
        super();
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(int viewType, GridLayoutManager manager) {
        switch (viewType) {
            case R.layout.item_jmi_0401:
            case R.layout.item_jmi_0402:
                return manager.getSpanCount() / 3;
            default:
                return manager.getSpanCount();
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View view) {
        switch (viewType) {
            case R.layout.item_jmi_0100:
                return new HomeBannerViewHolder(view, this);
            case R.layout.item_jmi_0200:
                return new HomeSearchViewHolder(view, this);
            case R.layout.item_jmi_0300:
                return new HomeSortViewHolder(view, this);
            case R.layout.item_jmi_0401:
                return new JournalViewHolder(view, this);
            case R.layout.item_jmi_0402:
                return new JournalTermViewHolder(view, this);
            case R.layout.item_jmi_0500:
                return new MultiTypeHolder(view, this, 5);
            case R.layout.item_jmi_0600:
                return new HomeExtraViewHolder(view, this);
            default:
                return null;
        }
    }
}
