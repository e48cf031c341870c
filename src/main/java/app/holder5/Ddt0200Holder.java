/*
 * Shows a DDT0200 row with a title and a snapshot. The title follows the same rule as the DDT0100
 * row: ENTRY_11, or SHOWTITLE when ENTRY_11 is blank, stripped of span, sup and sub markup and
 * then parsed as HTML. The click listener is attached once in the constructor with the value 9.
 */
package app.holder5;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDT.DDT0200;

import app.detail2.ItemClickListener3;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;
import app.util2.DensityUtils;
import app.util.AppUtils;
import app.adapter4.DdtItemAdapter;

public class Ddt0200Holder extends BaseViewHolder {

    public static final int viewType = 0;

    public final String[] htmlTags = new String[]{"<span([^<]*)</span>",
            "<sup>([^<]*)</sup>",
            "<sub>([^<]*)</sub>"
    };

    public Ddt0200Holder(View itemView, DdtItemAdapter callBack) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener3(this, callBack, itemView, 9));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter outerAdapter) {

        DDT0200 bean = (DDT0200) item;
        DdtItemAdapter adapter = (DdtItemAdapter) outerAdapter;
        TextView title = (TextView) findView(R.id.ddt_0200_title);
        TextView desc = (TextView) findView(R.id.ddt_0200_desc);
        // A blank ENTRY_11 makes SHOWTITLE the source; any other value wins even when SHOWTITLE is
        // also set.
        String text = AppUtils.isBlank(bean.getENTRY_11()) ? bean.getSHOWTITLE() : bean.getENTRY_11();
        title.setText(Html.fromHtml(DensityUtils.replacePatterns(text, htmlTags, "")));
        // The snapshot goes in raw, with no pattern stripping or HTML parsing, so any markup it
        // contains appears as literal text.
        desc.setText(bean.getSNAPSHOT());
    }
}
