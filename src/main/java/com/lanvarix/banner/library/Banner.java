/*
 * Shows a list of pictures as pages that seem endless, with a dot row that marks the current one.
 * setBannerData fills data, resets the adapter position and the dots, then restarts playing. The
 * adapter reports a huge page count for several pictures and maps each page back with position %
 * size. Playing is a single delayed post of autoPlay on the main-thread handler; setPlaying always
 * removes the pending post first, and the window attach, detach, resume and pause paths only call
 * it. controlReceiver is registered only while the view is attached to a window.
 */
package com.lanvarix.banner.library;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.banner.AutoPlayRunnable;
import app.banner.BannerControlReceiver;
import app.banner.BannerScrollListener;

/**
 * A row of pictures that turns over by itself, one page every interval, with a dot for each
 * picture below. The pages are drawn by the item bind listener and taps go to the item click
 * listener, both with the picture's position in the data. Playing stops while the screen is off
 * and while the lifecycle it observes is paused.
 */
public class Banner<T> extends FrameLayout implements DefaultLifecycleObserver {

    public interface OnItemClickListener {
        void onItemClick(int position, Object item);
    }

    public interface OnItemBindListener {
        void onBindItem(int position, Object item, ImageView imageView);
    }

    public final List<T> data = new ArrayList<>();
    public final RecyclerView recyclerView;
    public final LinearLayout indicator;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The runnable and the receiver both get this banner; setPlaying decides when the runnable is
     * posted.
     */
    public final Runnable autoPlay = new AutoPlayRunnable(this);
    public final BannerControlReceiver controlReceiver = new BannerControlReceiver(this);
    // Milliseconds a page stays before the next one
    public int interval = 3000;
    // The adapter position shown now; the pages repeat, so its picture is currentIndex % size
    public int currentIndex;
    public boolean playing;
    public OnItemClickListener onItemClickListener;
    public OnItemBindListener onItemBindListener;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new BannerLayoutManager(context));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // The snap helper settles each scroll or fling on exactly one page.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new BannerScrollListener(this));
        recyclerView.setAdapter(new PageAdapter());
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(indicator, params);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemBindListener(OnItemBindListener listener) {
        this.onItemBindListener = listener;
    }

    // Shows the pictures from the first one and starts playing when there are several
    public void setBannerData(List<T> list) {
        // Playing stops first, so a pending turn never runs while the list is being replaced.
        setPlaying(false);
        data.clear();
        if (list != null) data.addAll(list);
        recyclerView.getAdapter().notifyDataSetChanged();
        // Starts in the middle of the repeated pages, on a first picture, so both ways can turn
        currentIndex = data.size() > 1 ? Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % data.size() : 0;
        recyclerView.scrollToPosition(currentIndex);
        indicator.removeAllViews();
        // A single picture, or none, gets no dots at all.
        if (data.size() > 1) {
            for (int i = 0; i < data.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.leftMargin = params.rightMargin = dp(3);
                indicator.addView(dot, params);
            }
        }
        // With no dots the loop runs zero times, so the % data.size() inside is never reached on
        // an empty list.
        refreshIndicator();
        setPlaying(true);
    }

    public void setPlaying(boolean playing) {
        // Removing first means that repeated calls never leave two posts pending.
        handler.removeCallbacks(autoPlay);
        // Zero or one picture never plays, whatever is asked.
        this.playing = playing && data.size() > 1;
        if (this.playing) handler.postDelayed(autoPlay, interval);
    }

    // Marks the dot of the picture shown now
    public void refreshIndicator() {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The current dot is white and the rest are semi-transparent white; for example,
            // position 1073741824 with 3 pictures marks dot 1.
            shape.setColor(i == currentIndex % data.size() ? Color.WHITE : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(shape);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Besides the screen state, two app-defined actions reach controlReceiver.
        filter.addAction("banner.action.LOOP");
        filter.addAction("banner.action.STOP");
        getContext().registerReceiver(controlReceiver, filter);
        setPlaying(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Playing stops before the receiver goes, so no turn stays posted after the view leaves
        // its window.
        setPlaying(false);
        getContext().unregisterReceiver(controlReceiver);
        super.onDetachedFromWindow();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        setPlaying(true);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        setPlaying(false);
    }

    /**
     * Converts dp to pixels and rounds: at density 1.5, 3dp is 4.5 and becomes 5 px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // Several pictures report Integer.MAX_VALUE pages so scrolling seems endless; zero or
            // one give the real count.
            return data.size() > 1 ? Integer.MAX_VALUE : data.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Listeners get the picture's index in data, not the adapter position.
            final int index = position % data.size();
            final T item = data.get(index);
            ImageView imageView = (ImageView) holder.itemView;
            if (onItemBindListener != null) onItemBindListener.onBindItem(index, item, imageView);
            // The click listener holds the index and item of this bind, and it is replaced when
            // the holder is bound again.
            imageView.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(index, item);
            });
        }
    }
}
