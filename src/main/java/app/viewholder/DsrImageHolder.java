/*
 * Shows a DSR1100 image result: a highlighted title, the source book name, and one image whose
 * width follows the screen. The constructor computes that width once, as the screen width minus
 * 48dp, and attaches a click dispatcher for the whole row with the DsrAdapter. bind sets the image
 * height from the entry's scale before Glide starts loading, so the slot already has the final
 * size.
 */
package app.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSR.DSR1100;

import adapter.FooterAdapter;
import app.adapter.DsrAdapter;
import app.recycler.click.ItemClickDispatcher;
import app.util.AppUtils;
import app.util2.HtmlHighlighter;
import holder.BaseViewHolder;
import model.ListItem;

public class DsrImageHolder extends BaseViewHolder {
    public static final int viewType = 0;

    /**
     * The pixel width used for every image in this holder. It is computed once, so later changes
     * to the screen width do not reach it.
     */
    public final int imageWidth;

    public DsrImageHolder(View itemView, DsrAdapter adapter) {
        super(itemView);
        imageWidth = AppUtils.screenWidthPixels(itemView.getContext()) - AppUtils.dpToPx(48);
        itemView.setOnClickListener(new ItemClickDispatcher(this, adapter, 15));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter wrapper) {
        DSR1100 entry = (DSR1100) item;
        DsrAdapter adapter = (DsrAdapter) wrapper;
        ImageView dsr_1100_image = (ImageView) findView(R.id.dsr_1100_image);
        TextView dsr_1100_name = (TextView) findView(R.id.dsr_1100_name);
        TextView dsr_1100_source = (TextView) findView(R.id.dsr_1100_source);

        // A title for which AppUtils.defaultIfBlank returns the fallback shows "......" after
        // trimming. A title that starts with '<' after trimming is replaced by the same
        // placeholder.
        String defName = AppUtils.defaultIfBlank(entry.getTitle(), "......").trim();
        if (defName.startsWith("<")) {
            defName = "......";
        }

        dsr_1100_name.setText(HtmlHighlighter.highlightText(defName, adapter.keyword, "#8F1413"));
        dsr_1100_source.setText(entry.getBookName());

        ViewGroup.LayoutParams layoutParams = dsr_1100_image.getLayoutParams();
        layoutParams.width = imageWidth;
        // The height is the width divided by the scale: for a 1032px width and a scale of 2, the
        // height is 516. A zero scale falls back to WRAP_CONTENT.
        if (entry.getScale() != 0)
            layoutParams.height = (int) (layoutParams.width / entry.getScale());
        else
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The changed params must be set again so the view is laid out with the new size.
        dsr_1100_image.setLayoutParams(layoutParams);
        // The entry's image path is appended to a fixed host prefix. No placeholder or options are
        // applied to this load.
        Glide.with(dsr_1100_image).load("https://img.example/" + entry.getImage()).into(dsr_1100_image);
    }
}
