/*
 * Pager adapter that shows one zoomable PhotoView page per image URL. The first time a position is
 * instantiated, its page view is inflated, given a Glide load and kept in a position-keyed cache.
 * destroyItem only detaches the view from the pager, so returning to a page reuses the same view
 * and loaded image.
 */
package app.imagebrowser;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import io.getstream.photoview.PhotoView;

import engine.ScaleType;

import image.ImageLoader;

import java.util.List;

import image.ImageOptions;

public class ImageBrowserAdapter extends PagerAdapter {

    public SparseArray<View> views;
    public List<String> urls;
    public ImageOptions options;
    public Context context;

    public ImageBrowserAdapter(Context context, List<String> urls) {
        this.urls = urls;
        this.context = context;
        // urls must be non-null here because size() is called, even though getCount allows null.
        views = new SparseArray<>(urls.size());
        options = new ImageOptions()
                .scaleType(ScaleType.DEFAULT)
                .placeholder(R.drawable.cover_hand_book_peruse);
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity holds because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Cached views are never removed, so memory grows with the number of distinct pages
        // visited.
        View view = views.get(position);
        if (view == null) {
            view = ImageLoader.inflate(container,
                    R.layout.item_image_browser, container, false);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
            photoView.setMaximumScale(5F);
            Glide.with(context).load(urls.get(position)).apply(options).into(photoView);
            views.put(position, view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
