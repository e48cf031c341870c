package com.drarorel.reader.widget.epandview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.reader.R;

/**
 * Vertical layout that folds its expandable_text child to collapsedMaxLines and animates between
 * the folded and full height when the content, the toggle button or the corpus_editor_layout
 * container is clicked.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    public TextView contentView;
    public ImageButton toggleButton;

    /* The number of lines to show in the collapsed state. */
    public int collapsedMaxLines;

    /* Whether the text is collapsed. */
    public boolean isCollapsed = true;

    /* The height of the content in the collapsed state. */
    public int collapsedHeight;

    /* The full height of the text of the contentView including its compound padding. */
    public int extraHeight;

    /* The drawable to be used for the expand button. */
    public Drawable expandIcon;

    /* The drawable to be used for the collapse button. */
    public Drawable collapseIcon;

    /* The duration of the expand/collapse animation in milliseconds. */
    public int animDuration;

    /* The transparency of the contentView during the expand/collapse animation. */
    public float dimAlpha;

    /* The height of the content excluding the TextView */
    public int nonTextHeight;

    /* Whether the text has to be measured again. */
    public boolean needsMeasure;

    /* Callback for when the expanded state changes. */
    public OnExpandStateChangeListener expandStateListener;

    /* Indicates whether the TextView is currently animating between collapsed and expanded. */
    public boolean animating;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = getContext().obtainStyledAttributes(
                attrs, R.styleable.ExpandableTextView
        );
        // The defaults are 8 lines, 200 ms and alpha 0.7.
        collapsedMaxLines = array.getInt(R.styleable.ExpandableTextView_etvMaxCollapsedLines, 8);
        animDuration = array.getInt(R.styleable.ExpandableTextView_etvAnimDuration, 200);
        dimAlpha = array.getFloat(R.styleable.ExpandableTextView_etvAnimAlphaStart, 0.7f);
        expandIcon = array.getDrawable(R.styleable.ExpandableTextView_etvExpandDrawable);
        collapseIcon = array.getDrawable(R.styleable.ExpandableTextView_etvCollapseDrawable);

        // In the layout editor preview the icons stay null unless set by attributes.
        if (!isInEditMode()) {
            // Fall back to the default expand/collapse icons if none are set.
            if (expandIcon == null) {
                expandIcon =
                        getContext().getResources().getDrawable(R.mipmap.ic_expand_large_holo_light);
            }
            if (collapseIcon == null) {
                collapseIcon =
                        getContext().getResources().getDrawable(R.mipmap.ic_collapse_large_holo_light);
            }
        }

        array.recycle();

        // enforces vertical orientation
        setOrientation(LinearLayout.VERTICAL);

        // hide the layout before the content view is inflated to avoid flickering
        setVisibility(View.GONE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        RelativeLayout container = findViewById(R.id.corpus_editor_layout);
        if (container != null) {
            container.setOnClickListener(this);
        }

        contentView = findViewById(R.id.expandable_text);
        if (contentView != null) {
            contentView.setOnClickListener(this);
        }

        toggleButton = findViewById(R.id.expand_collapse);
        if (toggleButton != null) {
            toggleButton.setImageDrawable(isCollapsed ? expandIcon : collapseIcon);
            toggleButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The button is visible only when the text has more lines than collapsedMaxLines (see
        // onMeasure), so clicks on short text do nothing. This assumes the expand_collapse child
        // exists.
        if (toggleButton.getVisibility() != View.VISIBLE) return;
        isCollapsed = !isCollapsed;
        toggleButton.setImageDrawable(isCollapsed ? expandIcon : collapseIcon);
        animating = true;

        // Animate the content
        Animation animation;
        if (isCollapsed) {
            // Collapsing returns to the whole layout height recorded by the last collapsed
            // measure.
            animation = new ExpandCollapseAnimation(this, getHeight(), collapsedHeight);
        } else {
            // The target is the current height with the TextView's height swapped for the full
            // text height. For example, a 300 px layout with a 240 px TextView and extraHeight 600
            // gives 660.
            animation =
                    new ExpandCollapseAnimation(this, getHeight(),
                            getHeight() + extraHeight - contentView.getHeight());
        }
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The text starts dimmed, and applyTransformation raises the alpha back to 1 by
                // the end.
                contentView.setAlpha(dimAlpha);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                animating = false;

                // Notify the listener
                if (expandStateListener != null) {
                    expandStateListener.onExpandStateChanged(contentView, !isCollapsed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Any running animation is dropped first, so a second click restarts from the current
        // height.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A full measure runs only after setText sets needsMeasure. A GONE view is not measured,
        // so the flag survives until it becomes visible.
        if (!needsMeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        needsMeasure = false;
        // The text is measured unbounded with the button hidden to get the real line count.
        toggleButton.setVisibility(View.GONE);
        contentView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Return if there is no more content to fold
        if (contentView.getLineCount() <= collapsedMaxLines) return;

        // Calculate collapsed and expanded height
        int textHeightAll = contentView.getLayout().getLineTop(contentView.getLineCount());
        // getLineTop(lineCount) is the bottom of the last line, so this is the full text height
        // plus the TextView's top and bottom compound padding.
        extraHeight =
                contentView.getCompoundPaddingTop() + contentView.getCompoundPaddingBottom()
                        + textHeightAll;

        // Collapse the content if necessary
        if (isCollapsed) {
            contentView.setMaxLines(collapsedMaxLines);
        }
        toggleButton.setVisibility(View.VISIBLE);
        // The second measure applies the line limit and the visible button, so getMeasuredHeight
        // below is the collapsed height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (isCollapsed) {
            // Gets the TextView's height excluding the text for animation
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    // Posted because getHeight values are valid only after layout.
                    // applyTransformation subtracts this to turn the layout height into the
                    // TextView's max height.
                    nonTextHeight = getHeight() - contentView.getHeight();
                }
            });
            collapsedHeight = getMeasuredHeight();
        }
    }

    /**
     * Listener for callbacks when the contentView is expanded or collapsed.
     */
    public interface OnExpandStateChangeListener {
        /**
         * Called when the contentView is expanded/collapsed.
         * @param textView The TextView
         * @param isExpanded The state to which the contentView is changed
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    @Override
    public void setOrientation(int orientation) {
        // Only HORIZONTAL is rejected; the constructor sets VERTICAL.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        expandStateListener = listener;
    }

    /**
     * Sets the text to be shown.
     */
    public void setText(CharSequence text) {
        // This forces the next onMeasure to recompute the line count, extraHeight and
        // collapsedHeight for the new text.
        needsMeasure = true;
        contentView.setText(text);
        // Null or empty text hides the whole view.
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // The height that the last animation fixed gives way to the new text's.
        clearAnimation();
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    public CharSequence getText() {
        // Returns an empty string before inflation has found the TextView.
        return contentView == null ? "" : contentView.getText();
    }

    /**
     * An animation that can be used to expand or collapse a view.
     */
    public class ExpandCollapseAnimation extends Animation {
        public final View target;
        public final int startHeight;
        public final int endHeight;

        public ExpandCollapseAnimation(View target, int startHeight, int endHeight) {
            this.target = target;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            // Duration is read once here, so a changed animDuration applies from the next click.
            setDuration(animDuration);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear step between the two heights. For example, 200 to 660 at time 0.5 gives 430.
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            contentView.setMaxHeight(newHeight - nonTextHeight);
            if (Float.compare(dimAlpha, 1.0f) != 0) {
                // Alpha rises from dimAlpha to 1. With 0.7 it is 0.85 at half time.
                contentView.setAlpha(dimAlpha + interpolatedTime * (1.0f - dimAlpha));
            }
            // Resizing goes through the layout params on every frame; willChangeBounds tells the
            // framework the bounds change.
            target.getLayoutParams().height = newHeight;
            target.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    /**
     * Returning true while animating sends touches to this view's onTouchEvent instead of the
     * children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While an animation is currently playing, do not allow touches to trickle down to children.
        return animating;
    }
}
