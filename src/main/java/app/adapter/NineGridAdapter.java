/*
 * Supplies the cells of a NineGridView from a list of image URLs and loads each one into an
 * ImageView through Glide. The constructor sizes every request to a square a third of the width
 * left after fixed margins. getView reuses a passed-in view, or builds a grey, center-cropped
 * ImageView, before starting the load. The urls field is public and set from outside, and getCount
 * treats null as an empty list.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.drarorel.reader.R;
import com.lanvarix.nine.library.NineGridView;

import java.util.List;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import image.ImageOptions;
import app.util.AppUtils;

public class NineGridAdapter implements NineGridView.Adapter<String> {

    /**
     * Position-indexed source for getView; a null list counts as empty.
     */
    public List<String> urls;
    public ImageOptions sizer;
    public NineGridView gridView;
    public DrawableTransitionOptions requestListener;

    public NineGridAdapter(NineGridView gridView, ImageOptions sizer, DrawableTransitionOptions requestListener) {
        this.gridView = gridView;
        this.requestListener = requestListener;
        // Screen width minus twice 4 dp and a further 54 dp. For example, a 1080 px screen where
        // dpToPx returns 12 and 162 leaves 1080 - 24 - 162 = 894.
        int width = AppUtils.screenWidth() - AppUtils.dpToPx(4.0F) * 2 - AppUtils.dpToPx(54.0F);
        // A third of that width per cell, so 894 gives 298 px squares.
        int space = width / 3;
        // The sizer is replaced by override's result, so every image request uses this cell size.
        this.sizer = sizer.override(space, space);
    }

    @Override
    public int getCount() {
        // Null urls means zero cells, so the grid shows nothing until a list is set.
        return (urls == null) ? 0 : urls.size();
    }

    @Override
    public View getView(NineGridView nineGridView, int position, View view) {
        ImageView imageView;
        // A non-null view is a recycled cell and is cast straight to ImageView, so it has to be
        // one this method returned earlier.
        if (view != null) {
            Log.e("NineGridView", "非");
            imageView = (ImageView) view;
        } else {
            Log.e("NineGridView", "空");
            imageView = new ImageView(nineGridView.getContext());
            imageView.setBackgroundColor(nineGridView.getContext().getColor(R.color.cf2f2f2));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Full width but wrap-content height; the cell size itself comes from the sizer's
            // override.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
        }
        // The grid only asks for positions below getCount, so urls is non-null and the index is in
        // range here.
        String url = urls.get(position);

        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView).load(url).apply(sizer);
        // The transition options given to the constructor are added before into() starts the load,
        // so they apply to every cell.
        requestBuilder.transition(requestListener);
        requestBuilder.into(imageView);
        return imageView;
    }
}
