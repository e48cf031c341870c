/*
 * Shows a fixed list of ten subject categories as a grid of two cards per row, held in a
 * GuiderRowContainer that is this view's only child. The constructor creates that container,
 * installs a GuiderRowClickAdapter as its item click listener, then builds the category beans and
 * hands them to setIconInfoList. That method inflates each row with its two cards, a flag and an
 * embedded GridView for the category's subjects, and stores each card in its bean. Measuring and
 * layout defer to the container: it gets the incoming specs unchanged and is placed at the
 * top-left across the full width.
 */
package com.drarorel.reader.widget.guiderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.storage.LocalDictDao;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.GuiderBean;

import java.util.ArrayList;

public class GuiderView extends ViewGroup {
    public ArrayList<GuiderBean> guiderBeans = new ArrayList<>();
    public Context context;
    public GuiderRowContainer rowContainer;

    /**
     * Returns the list itself, so callers see and can change the same instance.
     */
    public ArrayList<GuiderBean> getGuiderBean() {
        return guiderBeans;
    }

    public GuiderView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        this.context = context;
        ViewGroup.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .WRAP_CONTENT);
        rowContainer = new GuiderRowContainer(context);
        addView(rowContainer, layoutParams);
        setRowViewItemClickListener(new GuiderRowClickAdapter(this));
        generateData();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The height comes from the last measure pass; the width spans this view's bounds, r - l,
        // e.g. 720 for bounds 0 to 720.
        int h = rowContainer.getMeasuredHeight();
        rowContainer.layout(0, 0, r - l, h);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes the parent's specs straight through, so this view's size is exactly the
        // container's measured size.
        rowContainer.measure(widthMeasureSpec, heightMeasureSpec);
        int width = rowContainer.getMeasuredWidth();
        int height = rowContainer.getMeasuredHeight();
        setMeasuredDimension(width,height);
    }

    private void generateData() {
        // Clearing first means a second call replaces the ten beans rather than duplicating them.
        guiderBeans.clear();
        ArrayList<GuiderBean> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            switch (i) {
                case 0:
                    // Each bean takes a code, a display name, a background icon and the child
                    // subjects LocalDictDao returns for that code.
                    data.add(new GuiderBean("I","信息", R.drawable.i_bg_guide, LocalDictDao.getChildSubjects(context, "I")));
                    break;
                case 1:
                    data.add(new GuiderBean("E","医药",R.drawable.e_bg_guide,LocalDictDao.getChildSubjects(context, "E")));
                    break;
                case 2:
                    data.add(new GuiderBean("J","经济",R.drawable.j_bg_guide,LocalDictDao.getChildSubjects(context, "J")));
                    break;
                case 3:
                    data.add(new GuiderBean("A","理工",R.drawable.a_bg_guide,LocalDictDao.getChildSubjects(context, "A")));
                    break;
                case 4:
                    data.add(new GuiderBean("B","工程Ⅰ",R.drawable.b_bg_guide,LocalDictDao.getChildSubjects(context, "B")));
                    break;
                case 5:
                    data.add(new GuiderBean("C","工程Ⅱ",R.drawable.c_bg_guide,LocalDictDao.getChildSubjects(context, "C")));
                    break;
                case 6:
                    data.add(new GuiderBean("D","农业",R.drawable.d_bg_guide,LocalDictDao.getChildSubjects(context, "D")));
                    break;
                case 7:
                    data.add(new GuiderBean("F","人文",R.drawable.f_bg_guide,LocalDictDao.getChildSubjects(context, "F")));
                    break;
                case 8:
                    data.add(new GuiderBean("G","社科Ⅰ",R.drawable.g_bg_guide,LocalDictDao.getChildSubjects(context, "G")));
                    break;
                case 9:
                    data.add(new GuiderBean("H","社科Ⅱ",R.drawable.h_bg_guide,LocalDictDao.getChildSubjects(context, "H")));
                    break;
            }
        }
        guiderBeans.addAll(data);
        setIconInfoList(this.guiderBeans);
    }

    public void setRowViewItemClickListener(final GuiderRowContainer.ItemClickListener itemClickListener) {
        rowContainer.setItemClickListener(itemClickListener);
    }

    public void setIconInfoList(ArrayList<GuiderBean> data) {
        GuiderRowContainer container = rowContainer;
        // Replaces the container's beans and views, so a repeated call doesn't stack rows.
        container.guiderBeans.clear();
        container.guiderBeans.addAll(data);
        container.removeAllViews();
        // two items per row
        int rows = container.guiderBeans.size() / 2 + (container.guiderBeans.size() % 2 > 0 ? 1 : 0);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Rows are the ceiling of half the count: ten beans give 5 rows, three give 1 + 1 = 2.
        for (int i = 0; i < rows; i++) {
            View rowView = View.inflate(container.context, R.layout.rowview, null);
            LinearLayout rowLayout = (LinearLayout) rowView.findViewById(R.id.row_container);
            RelativeLayout childContainer = (RelativeLayout) rowView.findViewById(R.id.child_container);
            ImageView flag = (ImageView) rowView.findViewById(R.id.flag);
            // Brought to front so the flag draws over its row's other views.
            flag.bringToFront();
            GridView gridView = (GridView) rowView.findViewById(R.id.child);
            // A grid gets the container's callback only if it is already set when rows are built;
            // with it null the grid keeps no child listener and its cell taps do nothing.
            GridView.OnChildClickListener childClickListener = container.callback;
            if (childClickListener != null) {
                gridView.setChildClickListener(childClickListener);
            }
            gridView.setParentView(childContainer);
            // One listener per row, shared by both cards, tying the row's child container, flag
            // and grid together.
            GuiderRowContainer.GuiderItem clickListener = new GuiderRowContainer.GuiderItem(childContainer, flag,
                    new GridItemClickAdapter(container, gridView));
            for (int j = 0; j < 2; j++) {
                View itemView = View.inflate(container.context, R.layout.item_guider, null);
                ImageView iconView = (ImageView) itemView.findViewById(R.id.icon);
                TextView nameView = (TextView) itemView.findViewById(R.id.sub_guider_name);
                int pos = i * 2 + j;
                // A slot past the end, the second card of the last row when the count is odd,
                // stays invisible to hold its half of the width.
                if (pos > container.guiderBeans.size() - 1) {
                    itemView.setVisibility(View.INVISIBLE);
                } else {
                    // The bean keeps its card so GridView can later update the count badge inside
                    // it.
                    container.guiderBeans.get(pos).setView(itemView);
                    iconView.setImageResource(container.guiderBeans.get(pos).getIcon());
                    nameView.setText(container.guiderBeans.get(pos).getName());
                    // Id and tag both carry the bean's index, e.g. 7 for the second card of row i
                    // = 3 (3 * 2 + 1).
                    itemView.setId(pos);
                    itemView.setTag(Integer.valueOf(pos));
                    itemView.setOnClickListener(clickListener);
                }
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                itemParams.weight = 1.0f;
                // Position parity equals the column, so the wider 30-pixel margin always falls on
                // the outer edge.
                if (pos % 2 == 0) {
                    itemParams.setMargins(30, 15, 10, 0);
                } else {
                    itemParams.setMargins(10, 15, 30, 0);
                }
                // 100dp rounded to pixels, e.g. 200 at density 2.0, replacing the wrap-content
                // height set above.
                itemParams.height = (int) (container.getResources().getDisplayMetrics().density * 100.0f + 0.5f);
                rowLayout.addView(itemView, itemParams);
            }
            container.addView(rowView, rowParams);
        }
    }

}
