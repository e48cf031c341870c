/*
 * Shows a DDE0200 row that adds an image grid above the same cleaned title, snapshot and count
 * layout used by the DDE0100 holder. The constructor installs the grid adapter and click listener
 * once per holder. Each bind reuses that adapter through getAdapter, swaps in the item's image
 * list and then refreshes the text views.
 */
package app.holder5;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDE.DDE0200;
import com.lanvarix.mark.library.MarkTextView;
import com.lanvarix.nine.library.NineGridView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.detail2.ItemClickListener;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;
import app.util2.DensityUtils;
import app.util.AppUtils;
import app.adapter4.DdeItemAdapter;
import adapters.NineGridImageAdapter;
import image.ImageOptions;

public class Dde0200Holder extends BaseViewHolder {

    public String[] htmlTags = new String[]{"<span([^<]*)</span>",
            "<sup>([^<]*)</sup>",
            "<sub>([^<]*)</sub>",
            "&([^<]*);"
    };

    public static final int viewType = 0;

    public Dde0200Holder(View itemView, DdeItemAdapter callBack) {
        super(itemView);

        // One ImageOptions and one NineGridImageAdapter are built per holder, not per bind, so the
        // cast to NineGridImageAdapter in bind depends on this setup having run first.
        ImageOptions options = new ImageOptions();
        NineGridView nineView = (NineGridView) findView(R.id.dde_0200_grid);
        nineView.setAdapter(new NineGridImageAdapter(nineView, options, DrawableTransitionOptions.withCrossFade()));

        // This row uses ItemClickListener with the value 10, whereas the DDE0100 row uses
        // ItemClickHandler with 4.
        itemView.setOnClickListener(new ItemClickListener(this, callBack, itemView, 10));
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter outerAdapter) {
        DDE0200 bean = (DDE0200) listItem;
        DdeItemAdapter adapter = (DdeItemAdapter) outerAdapter;

        NineGridView nineGridView = (NineGridView) findView(R.id.dde_0200_grid);
        // The cast succeeds only because the constructor set this exact adapter type on the same
        // grid view.
        NineGridImageAdapter imageAdapter = (NineGridImageAdapter) nineGridView.getAdapter();
        // A recycled holder still carries the previous item's images. The list is replaced on
        // every bind, before gridView.notifyDataSetChanged() is called.
        imageAdapter.urls = bean.getImages();
        imageAdapter.gridView.notifyDataSetChanged();

        MarkTextView titleView = (MarkTextView) findView(R.id.dde_0200_title);
        TextView description = (TextView) findView(R.id.dde_0200_desc);
        TextView numsText = (TextView) findView(R.id.dde_0200_nums);
        String upTitle = DensityUtils.replacePatterns(bean.getENTRY_13(), htmlTags, "");
        String downTitle = DensityUtils.replacePatterns(bean.getENTRY_11(), htmlTags, "");
        // A non-blank ENTRY_13 is placed as a mark over ENTRY_11 unless it still contains an image
        // tag; in that case, or when it is blank, ENTRY_11 is shown alone.
        if (!AppUtils.isBlank(upTitle) && !upTitle.contains("<img")) {
            titleView.setMarkText(downTitle, upTitle, R.layout.item_dic_sub_title);
        } else {
            titleView.setText(downTitle);
        }
        description.setText(DensityUtils.replacePatterns(bean.getSNAPSHOT(), htmlTags, ""));
        // For example, NUM_CHAR "350" is shown as "350字".
        numsText.setText(AppUtils.formatLocale("%s字", bean.getNUM_CHAR()));
    }
}
