// Stand-in for the DownloadProgressButton library: a button with three states (0 normal, 1
// downloading, 2 finished). While downloading it fills with the progress and shows "N%"; a click is
// handed to the OnProgressClickListener method of the current state.
package com.sam.lib.progresslayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class DownloadProgressButton extends TextView {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_DOWNLOADING = 1;
    private static final int STATE_FINISH = 2;

    public interface OnProgressClickListener {

        void onNormalClick(View view);

        void onDownloadingClick(View view);

        void onFinishClick(View view);
    }

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CharSequence normalText;
    private OnProgressClickListener progressClickListener;
    private int state = STATE_NORMAL;
    private int progress;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalText = getText();
        progressPaint.setColor(Color.argb(0x40, 0x00, 0x00, 0x00));
    }

    public void setOnProgressClickListener(OnProgressClickListener listener) {
        progressClickListener = listener;
        super.setOnClickListener(v -> {
            if (progressClickListener == null) return;
            switch (state) {
                case STATE_DOWNLOADING:
                    progressClickListener.onDownloadingClick(v);
                    break;
                case STATE_FINISH:
                    progressClickListener.onFinishClick(v);
                    break;
                default:
                    progressClickListener.onNormalClick(v);
                    break;
            }
        });
    }

    public void setState(int state) {
        this.state = state;
        if (state == STATE_NORMAL) progress = 0;
        if (state == STATE_FINISH) progress = 100;
        updateText();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        updateText();
    }

    private void updateText() {
        switch (state) {
            case STATE_DOWNLOADING:
                setText(progress + "%");
                break;
            case STATE_FINISH:
                setText("打开");
                break;
            default:
                setText(normalText);
                break;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == STATE_DOWNLOADING && progress > 0) {
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), progressPaint);
        }
        super.onDraw(canvas);
    }
}
