// Stand-in for baoyz SwipeMenuListView's SwipeMenuLayout: one list row, its content with the menu
// buttons waiting to its right; swiping left slides the content over to show them.
package com.baoyz.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

class SwipeMenuLayout extends ViewGroup {

    private static final int ANIMATION_MS = 200;

    private final View contentView;
    private final LinearLayout menuView;
    private int position;
    private int offset;
    private ValueAnimator animator;

    SwipeMenuLayout(View contentView, SwipeMenu menu, final SwipeMenuListView listView) {
        super(contentView.getContext());
        this.contentView = contentView;
        Context context = contentView.getContext();
        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.getBackground());
            if (!TextUtils.isEmpty(item.getTitle())) {
                button.setText(item.getTitle());
                button.setTextSize(item.getTitleSize());
                button.setTextColor(item.getTitleColor());
            }
            final int index = i;
            button.setOnClickListener(v -> {
                if (!isOpen()) return;
                SwipeMenuListView.OnMenuItemClickListener l = listView.getOnMenuItemClickListener();
                if (l == null || !l.onMenuItemClick(position, menu, index)) smoothCloseMenu();
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        }
        addView(contentView);
        addView(menuView);
    }

    View getContentView() {
        return contentView;
    }

    void setPosition(int position) {
        this.position = position;
    }

    private int menuWidth() {
        return menuView.getMeasuredWidth();
    }

    boolean isOpen() {
        return offset > 0;
    }

    void swipeBy(int dx) {
        if (animator != null) animator.cancel();
        setOffset(offset + dx);
    }

    void settle() {
        animateTo(offset > menuWidth() / 2 ? menuWidth() : 0);
    }

    void smoothCloseMenu() {
        animateTo(0);
    }

    void closeMenu() {
        if (animator != null) animator.cancel();
        setOffset(0);
    }

    private void setOffset(int value) {
        offset = Math.max(0, Math.min(menuWidth(), value));
        requestLayout();
    }

    private void animateTo(int to) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(offset, to);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(contentView.getMeasuredWidth(), widthMeasureSpec);
        int height = contentView.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // The menu always comes in from the right as the content shifts left, while the library
        // can also swipe the other way, set through the list's swipe direction.
        contentView.layout(-offset, 0, width - offset, contentView.getMeasuredHeight());
        menuView.layout(width - offset, 0, width - offset + menuView.getMeasuredWidth(), menuView.getMeasuredHeight());
    }
}
