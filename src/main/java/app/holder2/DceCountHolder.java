/*
 * Binds a count row: the item's name with the listed tag patterns stripped, and its entry count in
 * parentheses.
 */
package app.holder2;

import android.view.View;
import android.widget.TextView;

import adapter.FooterAdapter;
import adapters.DceAdapter;
import app.util.AppUtils;
import app.util2.DensityUtils;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DCE.DCE0100;
import holder.BaseViewHolder;
import model.ListItem;

public class DceCountHolder extends BaseViewHolder {

    /**
     * Regexes passed to replacePatterns with an empty replacement, so the tags they match are not
     * shown as raw markup.
     */
    public String[] highlightPatterns = {
            "<span([^<]*)</span>",
            "<sup>([^<]*)</sup>",
            "<sub>([^<]*)</sub>"};

    public DceCountHolder(View view, final DceAdapter adapter) {
        super(view);
    }

    @Override
    public void bind(ListItem item, int position, final FooterAdapter outerAdapter) {
        DCE0100 tc = (DCE0100) item;
        DceAdapter adapter = (DceAdapter) outerAdapter;
        TextView name = (TextView) findView(R.id.dce_0100_name);
        TextView number = (TextView) findView(R.id.dce_0100_count);

        String text = "(%s个词条)";
        // The count is formatted into "(%s个词条)"; a count of 12 gives "(12个词条)".
        number.setText(AppUtils.formatLocale(text, tc.getCount()));

        // Type "1" appends "画" before stripping, so a name "十" shows as "十画". Any other type,
        // including null, shows the name alone.
        if ("1".equals(tc.getType())) {
            name.setText(DensityUtils.replacePatterns(tc.getName() + "画", highlightPatterns, ""));
        } else {
            name.setText(DensityUtils.replacePatterns(tc.getName(), highlightPatterns, ""));
        }
    }

}
