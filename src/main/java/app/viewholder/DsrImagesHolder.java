/*
 * Shows a DSR0200 dictionary-entry result with a highlighted name and snapshot, a character count,
 * the source book, and an optional grid of images. The constructor builds the grid's
 * NineGridAdapter once, with center-crop options and a cross-fade transition. bind only swaps that
 * adapter's url list and refreshes it, or hides the grid when the entry has no links. A row tap
 * reads the item at the holder's current adapter position and passes its toDDB0001() result to
 * ActivityLauncher.launchDictionaryEntry. An image tap shows a warning toast.
 */
package app.viewholder;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSR.DSR0000;
import com.drarorel.reader.bean.DSR.DSR0200;
import com.lanvarix.nine.library.NineGridView;

import java.util.List;

import adapter.FooterAdapter;
import app.adapter.DsrAdapter;
import app.adapter.NineGridAdapter;
import app.launcher.ActivityLauncher;
import app.util2.HtmlHighlighter;
import holder.BaseViewHolder;
import image.ImageOptions;
import model.ListItem;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class DsrImagesHolder extends BaseViewHolder {
    /**
     * Found once in the constructor; bind reuses its adapter instead of creating a new one for
     * each item.
     */
    public NineGridView<NineGridAdapter> imageGrid;

    public DsrImagesHolder(View itemView, DsrAdapter adapter) {
        super(itemView);
        ImageOptions imageOptions = new ImageOptions().centerCrop();
        DrawableTransitionOptions loaderConfig = DrawableTransitionOptions.withCrossFade();
        imageGrid = (NineGridView) findView(R.id.dsr_0200_image);

        // One adapter per holder, carrying the crop and cross-fade settings used for every image
        // in the grid.
        NineGridAdapter gridAdapter = new NineGridAdapter(imageGrid, imageOptions, loaderConfig);
        imageGrid.setAdapter(gridAdapter);
        imageGrid.setOnImageClickListener(new NineGridView.OnImageClickListener() {
            @Override
            public void onImageClick(int i, View view) {
                // Every image tap shows the same warning toast whatever its index, and does not
                // open the entry.
                com.lanvarix.utils.library.ToastUtils.showWarningToast(itemView.getContext(), "MSG");
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it reflects where the row sits now rather
                // than where it was when bound.
                int adapterPosition = getAdapterPosition();
                DSR0000 item = adapter.getItem(adapterPosition);
                // The launch is skipped when the item at that position is not a DSR0200.
                if (item instanceof DSR0200) {
                    ActivityLauncher.launchDictionaryEntry(view.getContext(), ((DSR0200) item).toDDB0001());
                }
            }
        });
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter wrapper) {
        DSR0200 entry = (DSR0200) item;
        DsrAdapter adapter = (DsrAdapter) wrapper;
        List<String> imageLinks = entry.getImageLinks();
        TextView dsr_0200_name = (TextView) findView(R.id.dsr_0200_name);
        TextView dsr_0200_summary = (TextView) findView(R.id.dsr_0200_summary);
        TextView dsr_0200_nums = (TextView) findView(R.id.dsr_0200_nums);
        TextView dsr_0200_source = (TextView) findView(R.id.dsr_0200_source);

        dsr_0200_name.setText(HtmlHighlighter.highlightText(entry.getEntryName(), adapter.keyword, "#8F1413"));
        dsr_0200_summary.setText(HtmlHighlighter.highlightText(entry.getSnapshot(), adapter.keyword, "#8F1413"));
        // The character count is formatted with %s, so any type prints: a count of 1200 gives
        // 1200字.
        dsr_0200_nums.setText(String.format("%s字", entry.getCharNum()));
        dsr_0200_source.setText(String.format("来源：%s", entry.getBookName()));

        // A null or empty list hides the grid with GONE so it takes no space. Otherwise the grid
        // is made visible again, which matters when a recycled row hid it earlier.
        if (imageLinks != null && imageLinks.size() > 0) {
            imageGrid.setVisibility(View.VISIBLE);
            NineGridAdapter gridAdapter = imageGrid.getAdapter();
            // The new urls must be in place before notifyDataSetChanged so the grid redraws with
            // this entry's images.
            gridAdapter.urls = imageLinks;
            gridAdapter.gridView.notifyDataSetChanged();
        } else {
            imageGrid.setVisibility(View.GONE);
        }
    }
}
