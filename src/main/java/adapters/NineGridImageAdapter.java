/*
 * Feeds image URLs to a NineGridView, creating or reusing one ImageView per cell and loading each
 * URL into it with Glide. The constructor sizes every request to a square cell for a three-column
 * grid. Callers fill the public urls list, which getCount and getView read.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.drarorel.reader.R;
import com.lanvarix.nine.library.NineGridView;

import app.util.AppUtils;

import java.util.List;

public class NineGridImageAdapter implements NineGridView.Adapter<String> {

    public NineGridView gridView;
    public BaseRequestOptions<?> requestOptions;
    public DrawableTransitionOptions requestListener;

    /**
     * Null is allowed here, and getCount then reports zero cells.
     */
    public List<String> urls;

    public NineGridImageAdapter(NineGridView gridView, BaseRequestOptions<?> options, DrawableTransitionOptions listener) {
        this.gridView = gridView;
        this.requestListener = listener;
        // Three columns: screen width minus the outer margins and gaps
        int imageSize = (AppUtils.screenWidth() - AppUtils.dpToPx(4.0F) * 2 - AppUtils.dpToPx(54.0F)) / 3;
        // override makes Glide decode at this square size; at 3 px per dp on a 1080 px screen this
        // gives (1080 − 24 − 162) / 3 = 298 px.
        this.requestOptions = options.override(imageSize, imageSize);
    }

    @Override
    public int getCount() {
        return (urls != null) ? urls.size() : 0;
    }

    @Override
    public View getView(NineGridView parent, int position, View convertView) {
        ImageView imageView;
        // A new cell gets a placeholder background, centre-crop scaling and full parent width,
        // while a recycled cell keeps that setup and only gets a new image.
        if (convertView == null) {
            Log.e("NineGridView", "");
            imageView = new ImageView(parent.getContext());
            imageView.setBackgroundColor(parent.getContext().getColor(R.color.cf2f2f2));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            Log.e("NineGridView", "");
            imageView = (ImageView) convertView;
        }
        String picUrl = urls.get(position);
        com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(imageView).load(picUrl).apply(requestOptions);
        request.transition(requestListener);
        // into() replaces any earlier load on a reused view, so a recycled cell does not keep a
        // stale image.
        request.into(imageView);
        return imageView;
    }

}
