/*
 * Draws columns of stacked filled circles that randomly rise and fall. onSizeChanged splits the
 * width into columns and gives each a random starting height. start posts RackHelper's repeating
 * task, and each redraw it causes runs onDraw, which moves every column up or down by one circle.
 * stop ends the loop. columnCount stays 0 until onSizeChanged runs, so earlier draws paint
 * nothing.
 */
package com.lanvarix.rock.library;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import java.util.Random;

public class RackVew extends LinearLayout {

    public RackHelper helper;

    public RackVew(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        helper = new RackHelper(this, context, attrs, 0);
        setWillNotDraw(false);
    }

    public void start() {
        helper.handler.removeCallbacks(helper.updateTask);
        helper.handler.postDelayed(helper.updateTask, helper.updateInterval);
    }

    public void stop() {
        helper.handler.removeCallbacks(helper.updateTask);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i <= helper.columnCount; i++) {
            int index = i - 1;
            // Randomly grow or shrink each column by one circle
            int number = helper.circleCounts[index] + (new Random().nextBoolean() ? -1 : 1);
            // A step that would take a column to 0 or above verticalCircleCount is dropped, so
            // heights stay within 1..verticalCircleCount.
            if (number > 0 && number <= helper.verticalCircleCount) {
                helper.circleCounts[index] = number;
            }
            for (int j = 1; j <= helper.circleCounts[index]; j++) {
                int x = (int) (((helper.remainder / 2) + (helper.columnSpacing * (i - 0.5))));
                int y = (int) (helper.height - helper.columnSpacing * (j - 0.5));
                // The radius shrinks upward in integer steps: with defaults 15, 5 and 12, circle 1
                // has r 15 and circle 12 has 15 - 11*10/12 = 15 - 9 = 6.
                int r = helper.maxRadius - (j - 1) * (helper.maxRadius - helper.minRadius) / helper.verticalCircleCount;
                canvas.drawCircle(x, y, r, helper.paint);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.e("RackVew", "w = " + w);
        helper.height = h;
        // One column is a max-radius circle plus the gap on each side. Defaults give (15+2)*2 = 34
        // px, so a 350 px view has 10 columns and a remainder of 10, and half of that (5 px)
        // becomes the left offset in onDraw.
        helper.columnSpacing = (helper.maxRadius + helper.gap) * 2;
        helper.columnCount = w / helper.columnSpacing;
        helper.remainder = w % helper.columnSpacing;
        helper.circleCounts = new int[helper.columnCount];
        for (int i = 0; i < helper.columnCount; i++) {
            // nextInt(verticalCircleCount) + 1 picks a start height from 1 to verticalCircleCount,
            // e.g. 1..12 by default.
            helper.circleCounts[i] = new Random().nextInt(helper.verticalCircleCount - 1 + 1) + 1;
        }
    }

}
