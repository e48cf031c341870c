/*
 * Supplies image cells to a NineGridView. The constructor sizes every request once, getCount
 * reports how many items the public images list holds, and getView reuses or creates an ImageView
 * for each position and loads that item's path into it through Glide. The images list is not set
 * here and must be assigned before the grid asks for views.
 */
package app.dictionary.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.bean.DEU.DEU0601;
import com.lanvarix.nine.library.NineGridView;

import java.util.List;

import app.reader.util.ReaderHelper;
import app.util.AppUtils;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class ImageGridAdapter implements NineGridView.Adapter<DEU0601> {

    public List<DEU0601> images;
    public NineGridView gridView;
    public DrawableTransitionOptions requestListener;
    public BaseRequestOptions<?> requestOptions;

    public ImageGridAdapter(NineGridView gridView, BaseRequestOptions<?> requestOptions, DrawableTransitionOptions listener) {
        this.gridView = gridView;
        this.requestListener = listener;

        // 三列等宽的图片尺寸，高宽比 280:400
        int requestWidth = (AppUtils.screenWidth() - AppUtils.dpToPx(4.0F) * 2 - AppUtils.dpToPx(30.0F)) / 3;
        int requestHeight = requestWidth * 280 / 400;
        this.requestOptions = requestOptions.override(requestWidth, requestHeight);

    }

    @Override
    public View getView(NineGridView root, int position, View convertView) {

        ImageView imageView;

        // A new cell is created only when none is recycled.
        if (convertView == null) {
            Log.e("NineGridView", "空");
            imageView = new ImageView(root.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            Log.e("NineGridView", "非");
            imageView = (ImageView) convertView;
        }

        DEU0601 mod = null;
        if (images != null && position < images.size()) {
            mod = images.get(position);
        }

        final String path = mod.getPATH();
        ReaderHelper.checkParameterNotNull(path, "path");
        final String url = String.format("%s%s", "https://refbookimg.cnki.net/", path);
        RequestManager requests = Glide.with(imageView);
        final RequestBuilder<Drawable> builder = requests.load(url).apply(this.requestOptions);
        // requestListener is used as the transition options. The sized requestOptions from the
        // constructor are applied to every cell, so all cells request the same dimensions.
        builder.transition(this.requestListener);
        builder.into(imageView);
        return imageView;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells until images is set.
        return images == null ? 0 : images.size();
    }

}
