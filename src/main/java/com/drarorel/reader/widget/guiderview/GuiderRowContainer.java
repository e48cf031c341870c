/*
 * Stacks guider rows vertically and runs each row's expandable panel. When a child is clicked, a
 * GuiderItem takes the GuiderBean whose index equals the child's id and refills the grid it
 * reaches through its callback. It then slides an indicator view under that child and animates the
 * content panel's height open or shut, or leaves it open when switching. Items share state through
 * the container's selectedItem, which is collapsed when a different item is clicked. They also
 * share the static activeView, whose background is reset when another child becomes active.
 */
package com.drarorel.reader.widget.guiderview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.GuiderBean;

import android.animation.ValueAnimator;
import log.Logger2;

import java.util.ArrayList;

public class GuiderRowContainer extends LinearLayout {
    public Context context;
    /**
     * GuiderItem.onClick indexes this list by child view id, so each clickable child's id must be
     * its position here.
     */
    public ArrayList<GuiderBean> guiderBeans = new ArrayList<>();
    public GridView.OnChildClickListener callback;
    /**
     * Item whose panel was last opened; a click on a different item collapses it first.
     */
    public GuiderItem selectedItem;
    public ItemClickListener itemClickListener;

    public GuiderRowContainer(Context context) {
        super(context, null);
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        callback = new GridChildClickAdapter(this);
    }

    public interface GuiderCallback {
    }

    public interface ItemClickListener {
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public static class GuiderItem implements View.OnClickListener {
        /**
         * Sentinel meaning no child of this item has been clicked yet.
         */
        public int lastId = -1000;
        public GuiderCallback callback;
        public View contentView;
        public int expandWidth;
        public int itemWidth;
        /**
         * Last horizontal offset of expandView in pixels, used as the start of the next slide.
         */
        public int lastOffset;
        public View expandView;
        /**
         * Static, so it holds the last clicked child across all items, not just this one.
         */
        public static View activeView;

        public GuiderItem(View contentView, View expandView, GuiderCallback callback) {
            this.contentView = contentView;
            this.callback = callback;
            this.expandView = expandView;
        }

        /**
         * 闭合视图
         */
        public void collapse() {
            // Only a shown panel is animated; the listener hides the panel and the indicator once
            // its height reaches 0.
            if (contentView.getVisibility() == View.VISIBLE) {
                ValueAnimator animator = createHeightAnimator(contentView, contentView.getHeight(), 0);
                animator.addListener(new CollapseAnimListener(GuiderItem.this, contentView));
                animator.start();
            }
        }

        // 对视图进行高度动画的处理
        public ValueAnimator createHeightAnimator(View view, int start, int end) {
            // No duration is set, so the animator's default applies. Each frame writes the value
            // into the view's layout height, so the view must already have layout params.
            ValueAnimator animator = ValueAnimator.ofInt(start, end);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // 获取到当前的属性值
                    int value = (Integer) animation.getAnimatedValue();
                    // 动态的设置高度
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = value;
                    view.setLayoutParams(layoutParams);
                }
            });
            return animator;
        }

        public void slideView(View view, int startOffset, final int offset) {
            // Offsets are x deltas from the view's layout position and only move its drawing. With
            // fill-after the view stays drawn at the end offset until clearAnimation is called.
            TranslateAnimation translateAnimation = new TranslateAnimation(startOffset, offset, 0, 0);
            translateAnimation.setDuration(200);
            translateAnimation.setFillAfter(true);
            view.startAnimation(translateAnimation);
        }

        @Override
        public void onClick(View v) {
            boolean leave = false;
            boolean collapse = false;
            // The id is both the index into guiderBeans and the identity compared with lastId.
            int id = v.getId();
            //回调
            if (callback != null) {
                // The callback must be a GridItemClickAdapter, or the cast throws
                // ClassCastException.
                GridItemClickAdapter clickHandler = (GridItemClickAdapter) callback;
                GuiderItem selectedItem = clickHandler.container.selectedItem;
                // A different, previously opened item is collapsed before this one takes its
                // place.
                if (selectedItem != null && !selectedItem.equals(this))
                    clickHandler.container.selectedItem.collapse();
                clickHandler.container.selectedItem = this;
                GuiderBean guiderBean = clickHandler.container.guiderBeans.get(id);
                if (guiderBean.getSubjectBeans().size() > 0) {
                    clickHandler.gridView.subjects.clear();
                    clickHandler.gridView.subjects.addAll(guiderBean.getSubjectBeans());
                    clickHandler.gridView.populate(guiderBean, false);
                } else {
                    // With no subjects, selectedItem is now this item, so its own panel collapses
                    // and the click ends without updating lastId or activeView.
                    if (clickHandler.container.selectedItem != null) {
                        clickHandler.container.selectedItem.collapse();
                    }
                    leave = true;
                }
            }

            if (leave) return;

            // A second click on the same child marks a toggle rather than a switch.
            if (lastId == id) {
                collapse = true;
            } else {
                expandView.setVisibility(VISIBLE);
                int expandWidth = expandView.getWidth();
                // A width of 0 means the indicator has not been laid out yet, so it is measured
                // unconstrained to get its natural width.
                if (expandWidth == 0) {
                    int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                    int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                    expandView.measure(w, h);
                    expandWidth = expandView.getMeasuredWidth();
                }
                this.expandWidth = expandWidth;

                this.itemWidth = v.getWidth();
                // Centres the indicator under the clicked child: left 200, width 100 and indicator
                // width 40 give 200 + 50 - 20 = 230.
                int offset = v.getLeft() + itemWidth / 2 - this.expandWidth / 2;
                // On the first click, start and end are equal, so the indicator is placed without
                // a visible slide.
                if (lastId == -1000) {
                    lastOffset = offset;
                    slideView(expandView, offset, lastOffset);
                } else {
                    slideView(expandView, lastOffset, offset);
                }
                lastOffset = offset;
            }

            boolean isVisible = contentView.getVisibility() == View.VISIBLE;
            Logger2.log("isVisible = " + isVisible);
            if (isVisible) {
                // Open panel and same child: both highlights are cleared and the height animates
                // down to 0.
                if (collapse) { //闭合item
                    activeView.findViewById(R.id.bbs).setBackgroundResource(R.drawable.axxx);
                    v.findViewById(R.id.bbs).setBackgroundResource(R.drawable.axxx);
                    ValueAnimator animator = createHeightAnimator(contentView, contentView.getHeight(), 0);
                    animator.addListener(new CollapseAnimListener(this, contentView));
                    animator.start();
                } else { // 切换条目
                    // Open panel and another child: the highlight moves and the grid is refilled
                    // while the panel height stays as it is.
                    if (callback != null) {
                        activeView.findViewById(R.id.bbs).setBackgroundResource(R.drawable.axxx);
                        v.findViewById(R.id.bbs).setBackgroundResource(R.drawable.aaaaa);
                        GridItemClickAdapter clickHandler = (GridItemClickAdapter) callback;
                        GuiderBean guiderBean = clickHandler.container.guiderBeans.get(id);
                        clickHandler.gridView.populate(guiderBean, true);
                    }
                }
            } else {
                if (collapse) {
                    expandView.setVisibility(VISIBLE);//先滑动
                    // Sliding from lastOffset to itself redraws the indicator at its last
                    // position, after the collapse listener hid it and cleared its animation.
                    slideView(expandView, lastOffset, lastOffset);
                    if (activeView != null) activeView.findViewById(R.id.bbs).setBackgroundResource(R.drawable.axxx);
                    v.findViewById(R.id.bbs).setBackgroundResource(R.drawable.aaaaa);
                } else {
                    if (activeView != null) activeView.findViewById(R.id.bbs).setBackgroundResource(R.drawable.axxx);
                    v.findViewById(R.id.bbs).setBackgroundResource(R.drawable.aaaaa);
                }

                //再伸缩
                contentView.setVisibility(View.VISIBLE);
                // Measured unconstrained to find the full height to animate to, since an earlier
                // collapse may have left the panel at height 0.
                contentView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int measuredHeight = contentView.getMeasuredHeight();
                ValueAnimator animator = createHeightAnimator(contentView, 0, measuredHeight);
                animator.start();
            }
            // Recorded only after an open, switch or toggle; the early return above skips this.
            lastId = id;
            activeView = v;
        }
    }
}
