/*
 * Binds an entry row: the entry's title and its snapshot, each with the listed tag patterns
 * stripped. A click listener that receives this holder and the adapter handles taps.
 */
package app.holder2;

import android.view.View;
import android.widget.TextView;

import adapter.FooterAdapter;
import adapters.DceAdapter;
import app.detail2.ItemClickListener3;
import app.util2.DensityUtils;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DCE.DCE0200;
import holder.BaseViewHolder;
import model.ListItem;

public class DceEntryHolder extends BaseViewHolder {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Span, sup and sub tag patterns passed to replacePatterns with an empty replacement.
     */
    public String[] highlightPatterns = {
            "<span([^<]*)</span>",
            "<sup>([^<]*)</sup>",
            "<sub>([^<]*)</sub>"};

    public DceEntryHolder(View view, final DceAdapter adapter) {
        super(view);
        // The listener is attached once per holder, not on every bind, so it keeps working across
        // recycled items.
        view.setOnClickListener(new ItemClickListener3(this, adapter, view, 4));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter outerAdapter) {
        DCE0200 entry = (DCE0200) item;
        DceAdapter adapter = (DceAdapter) outerAdapter;
        TextView title = (TextView) findView(R.id.dce_0200_name);
        TextView snap = (TextView) findView(R.id.dce_0200_desc);
        // Title and snapshot are stripped the same way so that no markup shows in either line.
        title.setText(DensityUtils.replacePatterns(entry.getENTRY_11(), highlightPatterns, ""));
        snap.setText(DensityUtils.replacePatterns(entry.getSNAPSHOT(), highlightPatterns, ""));
    }

}
