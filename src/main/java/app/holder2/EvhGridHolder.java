/*
 * Binds an entry row that has an image grid, a title that can carry a subtitle mark, fixed source
 * and time texts, and a stripped snapshot. The grid adapter is created once in the constructor;
 * each bind replaces its URL list and tells the grid to refresh. Title, subtitle and snapshot all
 * have the listed patterns removed.
 */
package app.holder2;

import android.view.View;
import android.widget.TextView;

import adapter.FooterAdapter;
import adapters.EvhAdapter;
import adapters.NineGridImageAdapter;
import app.detail2.ItemClickListener2;
import app.util.AppUtils;
import app.util2.DensityUtils;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.EVH.EVH0200;
import com.lanvarix.mark.library.MarkTextView;
import com.lanvarix.nine.library.NineGridView;
import holder.BaseViewHolder;
import model.ListItem;
import image.ImageOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class EvhGridHolder extends BaseViewHolder {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Besides span, sup and sub tags, the last pattern also strips character entities such as
     * "&nbsp;".
     */
    public String[] highlightPatterns = {
            "<span([^<]*)</span>",
            "<sup>([^<]*)</sup>",
            "<sub>([^<]*)</sub>",
            "&([^<]*);"};

    public EvhGridHolder(View view, final EvhAdapter adapter) {
        super(view);
        // Default image options plus a cross-fade transition are used for every grid cell.
        ImageOptions imageOptions = new ImageOptions();
        NineGridView nineGridView = (NineGridView) findView(R.id.evh_0200_grid);
        // The adapter is created once per holder; bind then only swaps its data.
        nineGridView.setAdapter(new NineGridImageAdapter(nineGridView, imageOptions, DrawableTransitionOptions.withCrossFade()));
        // Attached once per holder rather than on every bind.
        view.setOnClickListener(new ItemClickListener2(this, adapter, view, 6));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter outerAdapter) {
        EVH0200 entry = (EVH0200) item;
        EvhAdapter adapter = (EvhAdapter) outerAdapter;
        NineGridView nineGridView = (NineGridView) findView(R.id.evh_0200_grid);
        NineGridImageAdapter gridAdapter = (NineGridImageAdapter) nineGridView.getAdapter();
        // The entry's image list becomes the grid's data directly.
        gridAdapter.urls = entry.getImages();
        // The refresh must follow the URL assignment, or the grid keeps showing the previous
        // item's images.
        gridAdapter.gridView.notifyDataSetChanged();
        MarkTextView title = (MarkTextView) findView(R.id.evh_0200_title);
        TextView desc = (TextView) findView(R.id.evh_0200_desc);
        TextView source = (TextView) findView(R.id.evh_0200_source);
        TextView time = (TextView) findView(R.id.evh_0200_time);
        // The subtitle is stripped first so that the blank and image-tag check below sees cleaned
        // text.
        String enb = DensityUtils.replacePatterns(entry.getENTRY_13(), highlightPatterns, "");
        String ena = DensityUtils.replacePatterns(entry.getENTRY_11(), highlightPatterns, "");
        // Subtitles that are blank or hold an image tag are not shown as a mark.
        if (AppUtils.isBlank(enb) || enb.contains("<img")) {
            title.setText(ena);
        } else {
            // A non-blank subtitle without an image tag is drawn as a mark next to the title,
            // using the item_dic_sub_title layout.
            title.setMarkText(ena, enb, R.layout.item_dic_sub_title);
        }
        // Source and time are fixed strings, the same for every row.
        source.setText("唐诗精华分类");
        time.setText("2020-03-17");
        // Snapshot markup is stripped with the same patterns as the titles.
        desc.setText(DensityUtils.replacePatterns(entry.getSNAPSHOT(), highlightPatterns, ""));
    }

}
