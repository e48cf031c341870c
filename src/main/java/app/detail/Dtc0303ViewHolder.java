/*
 * Row holder for DTC0303 items in a DtcAdapter list. The constructor makes the whole row clickable
 * through an ItemClickListener3 built with argument 6. bind shows the item's VS1 text in the title
 * view after stripping stripPatterns from it.
 */
package app.detail;

import android.view.View;
import android.widget.TextView;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener3;
import holder.BaseViewHolder;
import model.ListItem;
import app.util2.DensityUtils;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DTC.DTC0303;
import dtc.adapter.DtcAdapter;

public class Dtc0303ViewHolder extends BaseViewHolder {

    public static final int viewType = 0;
    /**
     * Used with an empty replacement. The first entry removes span elements that contain no '<';
     * the third does the same for sub elements.
     */
    public String[] stripPatterns = new String[]{
            "<span([^<]*)</span>", "", "<sub>([^<]*)</sub>"
    };

    public Dtc0303ViewHolder(View itemView, DtcAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener3(this, adapter, itemView, 6));
    }

    @Override
    public void bind(ListItem item, final int position, FooterAdapter adapter) {
        // The cast requires that the adapter binds only DTC0303 items to this holder.
        DTC0303 dtc = (DTC0303) item;
        DtcAdapter dtcAdapter = (DtcAdapter) adapter;
        TextView content = (TextView) findView(R.id.dtc_0303_title);
        content.setText(DensityUtils.replacePatterns(dtc.getVS1(), stripPatterns, ""));
    }
}
