/*
 * Row holder for DTC0103 items in a DtcAdapter list. The constructor makes the whole row clickable
 * through an ItemClickListener built with argument 7. bind shows the item's VS1 text in the title
 * after stripping stripPatterns from it.
 */
package app.detail;

import android.view.View;
import android.widget.TextView;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener;
import holder.BaseViewHolder;
import model.ListItem;
import app.util2.DensityUtils;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DTC.DTC0103;
import dtc.adapter.DtcAdapter;

public class Dtc0103ViewHolder extends BaseViewHolder {

    public static final int viewType = 0;
    /**
     * Passed to DensityUtils.replacePatterns with an empty replacement. The first entry removes
     * span elements that contain no '<'; the third does the same for sub elements.
     */
    public String[] stripPatterns = new String[]{
            "<span([^<]*)</span>", "", "<sub>([^<]*)</sub>"
    };

    public Dtc0103ViewHolder(View itemView, DtcAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, itemView, 7));
    }

    @Override
    public void bind(ListItem item, final int position, FooterAdapter adapter) {
        // The cast requires that the adapter binds only DTC0103 items to this holder.
        DTC0103 dtc = (DTC0103) item;
        DtcAdapter dtcAdapter = (DtcAdapter) adapter;
        TextView title = (TextView) findView(R.id.dtc_0103_title);
        title.setText(DensityUtils.replacePatterns(dtc.getVS1(), stripPatterns, ""));
    }
}
