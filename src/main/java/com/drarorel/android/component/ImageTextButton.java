/*
 * Implements a button that draws its own background, image, label and optional badge instead of
 * using child views. init reads the styled attributes, keeps the XML background aside and swaps in
 * a transparent one, so onDraw can paint it shrunk when a badge is shown. onMeasure and onDraw
 * both branch on the layout mode and pick the label the same way: the selected text when selected
 * and non-null, otherwise the normal text. A single Paint is shared by label and badge, so each
 * draw pass resets the size, colour and alignment it needs. The checked state only changes the
 * label colour.
 */
package com.drarorel.android.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class ImageTextButton extends FrameLayout implements Checkable {

    private String mText;
    private String mSelectedText;
    private String mNormalText;
    private boolean mChecked;
    private ColorStateList mTextColor;
    private int mTextSize;
    /**
     * mBackgroundDrawable is the background taken from XML in init; onDraw paints it by hand.
     */
    private Drawable mDrawable,mBackgroundDrawable;

    private int mImageWidth;
    private int mImageHeight;

    /**
     * Space between image and text, counted in both width and height measurement; init forces it
     * to 0 when neither image dimension is set.
     */
    private int mGap;

    // 1: image on top, text below; 3: image on the left, text to the right; 4: image centered, no text
    private int mTextGravity;

    /**
     * Shared by label and badge drawing and by text measurement; any setting changed for one must
     * be reset before the other uses it.
     */
    private Paint mPaint;

    //badge
    private int mBadgeColor;
    private int mBadgeTextSize;
    /**
     * Radius of the plain dot badge, drawn when the badge text is null or empty.
     */
    private int mBadgeRadius;
    private int mBadgeTextColor;
    /**
     * Corner radius of the text badge; twice this value is also the smallest badge side.
     */
    private int mBadgeTextRadius;
    private String mBadgeText;
    private boolean mBadgeVisible;

    public ImageTextButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ImageTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void setImageDrawable(Drawable drawable){
        mDrawable = drawable;
    }

    public void setText(String text){
        // onMeasure and onDraw pick the shown text from the normal and selected texts.
        mNormalText = text;
        requestLayout();
    }

    /**
     * Renders the drawable at its intrinsic size: ARGB_8888 unless the drawable reports itself
     * opaque, then RGB_565. Bitmap.createBitmap rejects a width or height of zero or less, so a
     * drawable reporting no intrinsic size (-1) cannot be converted.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // Drawable.draw paints into its bounds, so they must cover the whole bitmap first.
        drawable.setBounds(0, 0, w, h);
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    private void init(Context context, AttributeSet attrs, int defStyle){
       mPaint = new Paint();

        // attrs is null from the one-argument constructor; every read below then yields its
        // default.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ImageTextButton, defStyle, 0);


        mNormalText = a.getString(R.styleable.ImageTextButton_itbText);
        mChecked = a.getBoolean(R.styleable.ImageTextButton_itbChecked,false);
        mSelectedText = a.getString(R.styleable.ImageTextButton_itbSelectedText);

        // Defaults are raw pixels, not dp: 20 px label, 10 px gap, 12 px badge text.
        mTextSize = a.getDimensionPixelSize(R.styleable.ImageTextButton_itbTextSize, 20);
        mTextGravity = a.getInt(R.styleable.ImageTextButton_itbTextGravity, 1);
        mTextColor = a.getColorStateList(R.styleable.ImageTextButton_itbTextColor);

        mDrawable = a.getDrawable(R.styleable.ImageTextButton_itbSrc);
        mImageWidth = a.getDimensionPixelSize(R.styleable.ImageTextButton_itbImageWidth, 0);
        mImageHeight = a.getDimensionPixelSize(R.styleable.ImageTextButton_itbImageHeight, 0);
        mGap = a.getDimensionPixelSize(R.styleable.ImageTextButton_itbGap, 10);
        // With no image size there is nothing to separate, so a 10 px gap would only add empty
        // space to the measured size.
        if(mImageHeight == 0 && mImageWidth == 0){
            mGap = 0;
        }

        mPaint.setTextSize(mTextSize);

        //badge
        mBadgeColor = a.getColor(R.styleable.ImageTextButton_itbBadgeColor,Color.RED);
        mBadgeTextColor = a.getColor(R.styleable.ImageTextButton_itbBadgeTextColor,Color.WHITE);
        mBadgeText = a.getString(R.styleable.ImageTextButton_itbBadgeText);
        mBadgeTextSize = a.getDimensionPixelSize(R.styleable.ImageTextButton_itbBadgeTextSize,12);
        mBadgeRadius = a.getDimensionPixelSize(R.styleable.ImageTextButton_itbBadgeRadius,10);
        mBadgeTextRadius = a.getDimensionPixelSize(R.styleable.ImageTextButton_itbBadgeTextRadius,10);
        mBadgeVisible = a.getBoolean(R.styleable.ImageTextButton_itbBadgeVisible,false);

        a.recycle();

        // Reads android:state_selected from the same attribute set so XML can start the button
        // selected.
        a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.state_selected}, defStyle, 0);
        setSelected(a.getBoolean(0, false));
        a.recycle();

        // The superclass constructor already applied any XML background; replacing it with
        // transparent stops the framework painting it at full size under the inset copy.
        mBackgroundDrawable = getBackground();
        setBackground(new ColorDrawable(Color.TRANSPARENT));
    }



    /**
     * Scales by w/width and h/height; for example a 48x24 drawable zoomed to 24x24 gets sx 0.5, sy
     * 1.0. Needs positive intrinsic sizes, as drawableToBitmap does.
     */
    public static Drawable zoomDrawable(Drawable drawable, int w, int h){
        int width = drawable.getIntrinsicWidth();
        int height= drawable.getIntrinsicHeight();
        Bitmap oldbmp = drawableToBitmap(drawable);
        Matrix matrix = new Matrix();
        float sx = ((float) w / width);
        float sy = ((float) h / height);
        matrix.postScale(sx, sy);
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true);
        return new BitmapDrawable(newbmp);
    }

    /**
     * Forwards the view state to a stateful image such as a selector, then redraws so the new
     * state appears.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable dw = mDrawable;
        if (dw != null) {
            if (dw.isStateful()) {
                dw.setState(getDrawableState());
                invalidate();
            }
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(mBackgroundDrawable != null){
            if(mBadgeVisible){
                // Half the badge text size is cut from top and bottom, matching the full size
                // added in onMeasure; with 12 and a height of 100 the background spans 6 to 94.
                mBackgroundDrawable.setBounds(0,mBadgeTextSize/2,getRight() - getLeft(),getBottom() - getTop() - mBadgeTextSize/2);
            }else{
                mBackgroundDrawable.setBounds(0,0,getRight() - getLeft(),getBottom() - getTop());
            }

            mBackgroundDrawable.draw(canvas);
        }

        mText = mNormalText;


        if(isSelected() && mSelectedText != null){
            mText = mSelectedText;
        }


        int dwLeft = 0,dwTop = 0;
        // The image is drawn at the configured size only; its intrinsic size is ignored and a zero
        // dimension hides it.
        if(mDrawable != null && mImageWidth > 0 && mImageHeight > 0){
            if(mTextGravity == 1){
                // Mode 1 centres horizontally below the top padding: width 100 and image 40 gives
                // left 30.
                dwLeft = (getWidth() - mImageWidth)/2;
                dwTop = getPaddingTop();
            }else if(mTextGravity == 3){
                dwLeft = getPaddingLeft();
                dwTop = (getHeight() - mImageHeight) / 2;
            }else if(mTextGravity == 4){
                dwLeft = (getWidth() - mImageWidth)/2;
                dwTop = (getHeight() - mImageHeight) / 2;
            }

            mDrawable.setBounds(dwLeft, dwTop, dwLeft + mImageWidth, dwTop + mImageHeight);
            mDrawable.draw(canvas);
        }

        //draw text
        if(mTextColor != null){
            // The default colour is overridden by the first match among pressed, selected, checked
            // and disabled; the fallback 0 (transparent) is used only when no list item matches.
            mPaint.setColor(mTextColor.getDefaultColor());
            if (isPressed()) {
                mPaint.setColor(mTextColor.getColorForState(new int[] { android.R.attr.state_pressed,
                        android.R.attr.state_enabled }, 0));
            } else if (isSelected()) {
                mPaint.setColor(mTextColor.getColorForState(new int[] { android.R.attr.state_selected,
                        android.R.attr.state_enabled}, 0));
            } else if (isChecked()) {
                mPaint.setColor(mTextColor.getColorForState(new int[] { android.R.attr.state_checked,
                        android.R.attr.state_enabled }, 0));
            } else if (!isEnabled()) {
                mPaint.setColor(mTextColor.getColorForState(new int[] { -android.R.attr.state_enabled }, 0));
            }

        }
        int tX = 0,tY = 0;
        if(mText != null && mTextGravity != 4){
            // This resets the text size first because badge drawing leaves the badge size on the
            // shared paint, and the font metrics below must be those of the label.
            mPaint.setTextSize(mTextSize);
            if(mTextGravity == 1){
                mPaint.setTextAlign(Paint.Align.CENTER);
                if(mImageHeight == 0 || mImageWidth == 0){
                    Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
                    tX = getWidth()/2;
                    // Centres the baseline vertically: height 100, top -19, bottom 5 gives (100 -
                    // 5 + 19) / 2 = 57.
                    tY = (getHeight() - fontMetrics.bottom - fontMetrics.top)/2;//居中
                }else{
                    tX = getWidth()/2;
                    // The baseline sits on the bottom padding, below the image, so descenders
                    // reach into the padding.
                    tY = getHeight() - getPaddingBottom();
                }
            }else if(mTextGravity == 3){
                mPaint.setTextAlign(Paint.Align.LEFT);

                // Text starts after left padding, image and gap, matching the measured width.
                tX = mImageWidth + getPaddingLeft() + mGap;
                Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
                tY = (getHeight() - fontMetrics.bottom - fontMetrics.top)/2;//居中
            }
            canvas.drawText(mText, tX, tY, mPaint);
        }


        //draw badge
        if(mBadgeVisible){
            if(TextUtils.isEmpty(mBadgeText)){
                mPaint.setColor(mBadgeColor);
                // The dot hugs the top-right corner, moved in by half the right and top padding.
                canvas.drawCircle(getWidth() - getPaddingRight()/2 - mBadgeRadius,getPaddingTop()/2 + mBadgeRadius,mBadgeRadius,mPaint);
            }else{
                mPaint.setTextSize(mBadgeTextSize);

                //确定badge大小
                int minSize = mBadgeTextRadius*2;
                if(mBadgeTextSize > minSize){
                    minSize = mBadgeTextSize;
                }

                Rect bounds = new Rect();
                mPaint.getTextBounds(mBadgeText, 0, mBadgeText.length(), bounds);
                bounds.inset(-2, -2);

                int w = bounds.width();
                int h = bounds.height();

                int dWidth = w > minSize ? w : minSize;

                int dHeight = h > minSize ? h : minSize;

                mPaint.setColor(mBadgeColor);
                RectF dRectF = new RectF();
                // Anchored at the view's top-right corner, ignoring padding.
                dRectF.left = getWidth() - dWidth;
                dRectF.top = 0;
                dRectF.right = dRectF.left + dWidth;
                dRectF.bottom = dRectF.top + dHeight;
                canvas.drawRoundRect(dRectF,mBadgeTextRadius,mBadgeTextRadius,mPaint);

                Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
                mPaint.setTextAlign(Paint.Align.CENTER);
                mPaint.setColor(mBadgeTextColor);
                // Same baseline centring as the label, but within the badge rectangle.
                canvas.drawText(mBadgeText, dRectF.centerX(), (dRectF.bottom + dRectF.top - fontMetrics.bottom - fontMetrics.top)/2, mPaint);
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height comes from content alone; only the width is floored at what FrameLayout
        // measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


        mText = mNormalText;
        mPaint.setTextSize(mTextSize);
        // Uses the same text choice as onDraw so the measured size fits the drawn label.
        if(isSelected() && mSelectedText != null){
            mText = mSelectedText;
        }

        int measureWidth = 0,measureHeight = 0;


        if(mTextGravity == 1){
            Rect bounds = new Rect();
            if (mText != null) mPaint.getTextBounds(mText, 0, mText.length(), bounds);

            // Image 40, text bounds height 14, gap 10, padding 8 and 8 gives 80.
            measureHeight = mImageHeight  + bounds.height() + mGap;
            measureHeight += getPaddingTop();
            measureHeight += getPaddingBottom();

            measureWidth = Math.max(bounds.width(), mImageWidth);
            measureWidth += getPaddingLeft();
            measureWidth += getPaddingRight();
            // As with the image on the left, the width never drops below what FrameLayout measured,
            // so an exact width is filled.
            measureWidth = Math.max(measureWidth, getMeasuredWidth());

        }else if(mTextGravity == 3){
            measureHeight = mImageHeight;
            measureHeight += getPaddingTop();
            measureHeight += getPaddingBottom();

            // Mode 3 uses the advance width from measureText, while mode 1 uses tight glyph
            // bounds.
            if (mText != null) measureWidth = (int) mPaint.measureText(mText);
            measureWidth += mImageWidth;
            measureWidth += getPaddingLeft();
            measureWidth += getPaddingRight();
            measureWidth += mGap;

            measureWidth = Math.max(measureWidth, getMeasuredWidth());

        }else if(mTextGravity == 4){
            // Mode 4 sizes for the image only; any text is never drawn.
            measureHeight = mImageHeight;
            measureHeight += getPaddingTop();
            measureHeight += getPaddingBottom();

            measureWidth = mImageWidth;
            measureWidth += getPaddingLeft();
            measureWidth += getPaddingRight();
            measureWidth = Math.max(measureWidth, getMeasuredWidth());
        }

        if(mBadgeVisible){
            // The extra height is split half above and half below the background in onDraw.
            measureHeight += mBadgeTextSize;
        }

        setMeasuredDimension(measureWidth,measureHeight);
    }



    public void setBadgeText(String text) {
        mBadgeText = text;
    }

    public void setBadgeText(int num){
        // Values above 99 show "..."; 42 shows "42" and negatives pass through as "-3".
        if(num > 99){
            mBadgeText = "...";
        }else{
            mBadgeText = Integer.toString(num);
        }
    }

    public void setBadgeVisible(boolean badgeVisible) {
        mBadgeVisible = badgeVisible;
        // Re-measures because a visible badge adds height.
        requestLayout();
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        // Redraw only, since the checked state affects just the label colour.
        invalidate();
    }

    @Override
    public void toggle() {
        mChecked = !mChecked;
        invalidate();
    }
}
