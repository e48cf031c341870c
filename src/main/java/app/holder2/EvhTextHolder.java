/*
 * Binds a text-only entry row: a title that can carry a subtitle mark, fixed source and time
 * texts, and a stripped snapshot. Title, subtitle and snapshot all have the listed patterns
 * removed, and a listener attached once per holder handles taps.
 */
package app.holder2;

import android.view.View;
import android.widget.TextView;

import adapter.FooterAdapter;
import adapters.EvhAdapter;
import app.detail2.ItemClickListener;
import app.util.AppUtils;
import app.util2.DensityUtils;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.EVH.EVH0100;
import com.lanvarix.mark.library.MarkTextView;
import holder.BaseViewHolder;
import model.ListItem;

public class EvhTextHolder extends BaseViewHolder {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Span, sup and sub tags plus character entities such as "&amp;" are removed by
     * replacePatterns.
     */
    public String[] highlightPatterns = {
            "<span([^<]*)</span>",
            "<sup>([^<]*)</sup>",
            "<sub>([^<]*)</sub>",
            "&([^<]*);"};

    public EvhTextHolder(View view, final EvhAdapter adapter) {
        super(view);
        // Attached once per holder, so recycled rows keep the same listener.
        view.setOnClickListener(new ItemClickListener(this, adapter, view, 5));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter outerAdapter) {
        EVH0100 entry = (EVH0100) item;
        EvhAdapter adapter = (EvhAdapter) outerAdapter;
        MarkTextView title = (MarkTextView) findView(R.id.evh_0100_title);
        TextView desc = (TextView) findView(R.id.evh_0100_desc);
        TextView source = (TextView) findView(R.id.evh_0100_source);
        TextView time = (TextView) findView(R.id.evh_0100_time);
        // Stripping comes before the blank check, so a subtitle made only of tags counts as blank.
        String enb = DensityUtils.replacePatterns(entry.getENTRY_13(), highlightPatterns, "");
        String ena = DensityUtils.replacePatterns(entry.getENTRY_11(), highlightPatterns, "");
        // Subtitles that are blank or hold an image tag are not shown as a mark.
        if (AppUtils.isBlank(enb) || enb.contains("<img")) {
            title.setText(ena);
        } else {
            // A subtitle that survives the check is drawn as a mark using the item_dic_sub_title
            // layout.
            title.setMarkText(ena, enb, R.layout.item_dic_sub_title);
        }
        // Source and time do not come from the entry; every row shows the same values.
        source.setText("唐诗精华分类");
        time.setText("2020-03-17");
        // The snapshot is stripped with the same patterns as the title.
        desc.setText(DensityUtils.replacePatterns(entry.getSNAPSHOT(), highlightPatterns, ""));
    }

}
