/*
 * Lays out a GuiderBean's subjects as rows of two equal-width cells, each 100dp tall, and lets a
 * tap toggle a subject in or out of the bean. populate rebuilds every row from the subjects list,
 * marks cells whose code the bean already contains, and fills an odd final slot with an invisible
 * cell. A tap reaches the selection logic only through the child click listener, which must be a
 * GridChildClickAdapter whose container has an item click listener; the handler then updates the
 * cell and the count badge on the bean's own view. With hasAni set, the height is animated toward
 * the full grid height.
 */
package com.drarorel.reader.widget.guiderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.GuiderBean;
import com.drarorel.reader.bean.TEM.SubjectBean;

import app.ui.animation.ViewHeightUpdater;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.Objects;

/*
 * 两列展示的网格View
 */
public class GridView extends LinearLayout {
    public Context             context;
    public int                 itemHeight; //每个item的高度
    public int                 rowCount;   //行数
    public RelativeLayout      parentView;
    /**
     * Must be a GridChildClickAdapter when set: the cell handler casts it to reach the container's
     * item click listener, and does nothing while it is null.
     */
    public OnChildClickListener childClickListener;
    /**
     * Source of the cells; populate reads it afresh on each call, two subjects per row in list
     * order.
     */
    public ArrayList<SubjectBean> subjects = new ArrayList<>();

    public interface OnChildClickListener {
    }

    public void setParentView(RelativeLayout      parentView) {
        this.parentView = parentView;
    }

    public void setChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public GridView(Context context, AttributeSet atts) {
        super(context, atts);
        this.context = context;
        View view = View.inflate(context, R.layout.guider_sub_item,null);
        TextView textView = (TextView) view.findViewById(R.id.sub_item_name);
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.EXACTLY));
        // Fixed at 100dp in pixels; populate uses it only for the animated target height.
        itemHeight = dpToPx(100f);
    }

    /**
     * Rounds to the nearest pixel: 100dp at density 1.5 gives 150 + 0.5 = 150.5, truncated to 150.
     */
    public int dpToPx(float dpValue) {
        final float scale = getResources().
                getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void populate(GuiderBean guiderBean, boolean hasAni) {
        // Clears earlier rows so a repeated call replaces the grid rather than appending to it.
        removeAllViews();
        // Ceiling of half the subject count: 5 subjects give 2 + 1 = 3 rows, 4 give 2, and an
        // empty list gives none.
        this.rowCount = subjects.size() / 2 + (subjects.size() % 2 > 0 ? 1 : 0);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(100f));
        for (int i = 0; i < this.rowCount; i++) {
            LinearLayout rowView = new LinearLayout(context);
            rowView.setOrientation(LinearLayout.HORIZONTAL);
            // Zero width with weight 1 splits each row evenly between its two cells.
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(0, dpToPx(100f));
            rowParams.weight = 1.0f;
            for (int j = 0; j < 2; j++) {
                // Index into subjects: row 2, column 1 is subject 2 * 2 + 1 = 5.
                final int pos = i * 2 + j;
                boolean hasNext = pos < subjects.size();
                final View itemView = View.inflate(context, R.layout.guider_sub_item,null);
                TextView textView = (TextView) itemView.findViewById(R.id.sub_item_name);
                final LinearLayout itemHolder = (LinearLayout) itemView.findViewById(R.id.sub_item_holder);
                final ImageView selectView = (ImageView) itemView.findViewById(R.id.sub_item_select);
                if (hasNext) {
                    final SubjectBean subject = subjects.get(pos);
                    // The initial look follows the bean's current selection, so a rebuilt grid
                    // keeps earlier choices.
                    if (guiderBean.isContain(subject.getCode())) {
                        itemHolder.setBackgroundResource(R.drawable.guide_item_c);
                        selectView.setImageResource(R.mipmap.icon_guider_sub_checked);
                    } else {
                        itemHolder.setBackgroundResource(R.drawable.guide_item_n);
                        selectView.setImageResource(R.mipmap.icon_guider_sub_nocheck);
                    }


                    textView.setText(subject.getName());
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            OnChildClickListener listener = childClickListener;
                            if (listener != null) {
                                GuiderRowContainer.ItemClickListener itemClickListener =
                                        ((GridChildClickAdapter) listener).container.itemClickListener;
                                if (itemClickListener != null) {
                                    // Throws NullPointerException unless the item listener is a
                                    // GuiderRowClickAdapter holding a GuiderView; a listener of
                                    // another type fails the cast with ClassCastException.
                                    Objects.requireNonNull(((GuiderRowClickAdapter) itemClickListener).guiderView);
                                    if (guiderBean != null && subject != null && itemHolder != null) {
                                        // The badge lives on the card view the bean was given in
                                        // GuiderView.setIconInfoList, not inside this grid.
                                        TextView numView = (TextView) guiderBean.getView().findViewById(R.id.num);
                                        ImageView checkView = (ImageView) itemHolder.findViewById(R.id.sub_item_select);
                                        // toggle the selection of the subject
                                        if (guiderBean.isContain(subject.getCode())) {
                                            guiderBean.delSub(subject);
                                            itemHolder.setBackgroundResource(R.drawable.guide_item_n);
                                            checkView.setImageResource(R.mipmap.icon_guider_sub_nocheck);
                                        } else {
                                            guiderBean.addSub(subject);
                                            itemHolder.setBackgroundResource(R.drawable.guide_item_c);
                                            checkView.setImageResource(R.mipmap.icon_guider_sub_checked);
                                        }
                                        // No selected subjects hides the badge; otherwise it shows
                                        // the count, e.g. 3.
                                        if (guiderBean.getSubsCount() > 0) {
                                            numView.setVisibility(View.VISIBLE);
                                            numView.setText(String.valueOf(guiderBean.getSubsCount()));
                                        } else {
                                            numView.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    });
                } else {
                    // An odd final slot still gets a cell, kept invisible so it takes its space
                    // and the real cell stays half width.
                    itemView.setVisibility(View.INVISIBLE);
                }
                rowView.addView(itemView, rowParams);
            }
            addView(rowView, itemParams);
            if (hasAni) {
                ValueAnimator animator = ValueAnimator.
                        ofInt(getHeight(), rowCount*itemHeight+20);
                // Each animated value goes to a ViewHeightUpdater built with this grid and the
                // container given through setParentView.
                ViewHeightUpdater heightUpdater = new ViewHeightUpdater(this, parentView);
                animator.addUpdateListener(heightUpdater);
                animator.setDuration(200L);
                animator.start();
            }
        }
    }
}
