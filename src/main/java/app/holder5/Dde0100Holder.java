/*
 * Shows a DDE0100 row with two title fields, a snapshot and a character count. The two title
 * fields and the snapshot are cleaned of span, sup and sub markup and of ampersand entities before
 * display. The click handler is attached once in the constructor, so bind only fills the views and
 * can run again whenever the holder is reused for another item.
 */
package app.holder5;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDE.DDE0100;
import com.lanvarix.mark.library.MarkTextView;

import app.detail2.ItemClickHandler;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;
import app.util2.DensityUtils;
import app.util.AppUtils;
import app.adapter4.DdeItemAdapter;

public class Dde0100Holder extends BaseViewHolder {

    /**
     * These patterns are handed to replacePatterns together with an empty replacement, so each
     * match is removed rather than rewritten; "<img" is not among them and survives the cleanup.
     */
    public String[] htmlTags = new String[]{"<span([^<]*)</span>",
            "<sup>([^<]*)</sup>",
            "<sub>([^<]*)</sub>",
            "&([^<]*);"
    };

    public static final int viewType = 0;

    public Dde0100Holder(View itemView, DdeItemAdapter callBack) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickHandler(this, callBack, itemView, 4));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter outerAdapter) {
        DDE0100 bean = (DDE0100) item;
        DdeItemAdapter adapter = (DdeItemAdapter) outerAdapter;

        MarkTextView titleView = (MarkTextView) findView(R.id.dde_0100_title);
        TextView description = (TextView) findView(R.id.dde_0100_desc);
        TextView numsText = (TextView) findView(R.id.dde_0100_nums);
        String upTitle = DensityUtils.replacePatterns(bean.getENTRY_13(), htmlTags, "");
        String downTitle = DensityUtils.replacePatterns(bean.getENTRY_11(), htmlTags, "");
        // A title with a mark above it is drawn only when the cleaned ENTRY_13 has text and holds
        // no image tag; otherwise only ENTRY_11 is shown and ENTRY_13 is dropped.
        if (!AppUtils.isBlank(upTitle) && !upTitle.contains("<img")) {
            titleView.setMarkText(downTitle, upTitle, R.layout.item_dic_sub_title);
        } else {
            titleView.setText(downTitle);
        }
        description.setText(DensityUtils.replacePatterns(bean.getSNAPSHOT(), htmlTags, ""));
        // The count is rendered as the value followed by 字, so NUM_CHAR "1200" shows "1200字".
        numsText.setText(AppUtils.formatLocale("%s字", bean.getNUM_CHAR()));
    }
}
