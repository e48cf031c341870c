/*
 * Shows a swipeable, zoomable view of picture addresses from the "images" extra, opening on the
 * one named by "image" and keeping a "current/total" counter in step with the page. init reads the
 * extras, installs the pager adapter and its page listener, jumps to the starting page and fills
 * the counter, in that order. currentIndex is shared state, set once from the extras and then by
 * each page change, and showIndex reads it. Each page is a PhotoView loaded by Glide; tapping any
 * page closes the screen.
 */
package com.drarorel.reader.core.dictionary.turn.image.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;

import java.util.ArrayList;

import app.callback2.DispatchCallback;
import app.launcher.ActivityFinisher;
import app.ui.base2.StatusBarActivity;
import io.getstream.photoview.PhotoView;

/**
 * Pages through the pictures of an entry ("images" extra), starting at the one under "image". A
 * tap closes the screen; "保存" saves the shown picture.
 */
public class ImageBrowserActivity extends StatusBarActivity {

    public ViewPager mPager;
    public TextView mIndexView;

    /**
     * Never null after init, because a missing extra is replaced by an empty list, so the adapter
     * and counter can read it freely.
     */
    public ArrayList<String> imageUrls;
    /**
     * Zero-based position of the shown picture; the counter adds one to it.
     */
    public int currentIndex;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dict_image_browser;
    }

    @Override
    public void init() {
        imageUrls = getIntent().getStringArrayListExtra("images");
        if (imageUrls == null) imageUrls = new ArrayList<>();
        String current = getIntent().getStringExtra("image");
        // indexOf gives -1 for a missing or null "image", and max turns that into 0. For example,
        // with three pictures and an unknown address the browser opens on the first one and shows
        // "1/3".
        currentIndex = Math.max(0, imageUrls.indexOf(current));
        mPager = findViewById(R.id.image_browser_pager);
        mIndexView = findViewById(R.id.image_browser_index);
        mPager.setAdapter(new ImagePagerAdapter());
        // Registered before setCurrentItem, so the jump below also goes through this listener when
        // it actually changes the page.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                showIndex();
            }
        });
        // The jump is made without smooth scrolling. When the start is page 0 the pager may raise
        // no selection event, which is why showIndex is also called directly below.
        mPager.setCurrentItem(currentIndex, false);
        showIndex();
        // Saving writes to the picture collection, which needs no permission on current systems.
        findViewById(R.id.image_browser_save).setOnClickListener(v -> new DispatchCallback(this, 0).onGranted());
    }

    public final void showIndex() {
        // Reads currentIndex and the list size, so it must run after each change of either; for
        // example, position 2 of 5 shows "3/5".
        mIndexView.setText((currentIndex + 1) + "/" + imageUrls.size());
    }

    /**
     * Builds each page on demand from imageUrls. Each page's own view serves as its key object.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so a view belongs to a key only when
            // both are the same object.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView view = new PhotoView(container.getContext());
            // The tap listener is set on each page, so a tap anywhere on the picture closes the
            // browser with the slide-out transition.
            view.setOnClickListener(v -> ActivityFinisher.finishWithSlideOut(ImageBrowserActivity.this));
            // Glide is bound to the activity, so loading follows the activity's lifecycle.
            Glide.with(ImageBrowserActivity.this).load(imageUrls.get(position)).into(view);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object passed in is the PhotoView returned by instantiateItem, which is why the
            // cast holds.
            container.removeView((View) object);
        }
    }
}
