/*
 * Supplies chip views for a tag flow layout in one of two shapes picked by mode. Mode 0 treats
 * every item as a DTC0001 shown in a CategoryItemView, and any other mode treats items as a
 * ProducerCategoryBean shown in a ProducerCategoryView. isDisabled, matches and createView all
 * switch on the same mode, so the list's items must be of the type that mode expects or the casts
 * fail.
 */
package adapter2;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import app.category.CategoryItemView;
import app.zalsanix.popup.ProducerCategoryView;

import com.drarorel.reader.bean.DTC.DTC0001;
import com.drarorel.reader.core.zalsanix.detail.bean.ProducerCategoryBean;

import java.util.List;

import tagflow.TagAdapter;
import tagview.TagItemView;

/**
 * Tag 流式分类适配器
 */
public class CategoryChipAdapter extends TagAdapter {

    /**
     * Fixed at construction. 0 selects the DTC0001 branch, and every other value, such as 1 or -1,
     * takes the ProducerCategoryBean branch.
     */
    public final int mode;

    /**
     * Without a mode argument the adapter uses mode 0, and no data list is passed to the parent.
     */
    public CategoryChipAdapter(Context context, List list) {
        super(context, list);
        mode = 0;
    }

    public CategoryChipAdapter(Context context, List list, List data, int mode) {
        super(context, list, data);
        this.mode = mode;
    }

    @Override
    public boolean isDisabled(Object item) {
        switch (mode) {
            case 0:
                // An item counts as disabled only when it is null; casting null never throws, so
                // this is just an absence test.
                return ((DTC0001) item) == null;
            default:
                return ((ProducerCategoryBean) item) == null;
        }
    }

    @Override public boolean matches(TagItemView view, Object item) {
        switch (mode) {
            case 0:
                // Compares by reference, so an equal but distinct bean instance does not match the
                // view's item.
                return ((DTC0001) item) == ((CategoryItemView) view).getItem();
            default:
                return ((ProducerCategoryBean) item) == ((ProducerCategoryView) view).getItem();
        }
    }

    @Override public TagItemView createView(Object item) {
        switch (mode) {
            case 0:
                CategoryItemView view = new CategoryItemView(context);
                // setPadding takes pixels, so 30 and 10 are not scaled by screen density, unlike
                // the 14 dip text size set below.
                view.setPadding(30, 10, 30, 10);
                TextView textView = view.getTextView();
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setGravity(Gravity.CENTER);
                view.setItemDefaultDrawable(itemDefaultDrawable);
                view.setItemSelectDrawable(itemSelectDrawable);
                view.setItemDefaultTextColor(itemDefaultTextColor);
                view.setItemSelectTextColor(itemSelectTextColor);
                view.setItem((DTC0001) item);
                return view;
            default:
                ProducerCategoryView producerView = new ProducerCategoryView(context);
                producerView.setPadding(30, 10, 30, 10);
                TextView parentTextView = producerView.getTextView();
                parentTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                parentTextView.setGravity(Gravity.CENTER);
                producerView.setItemDefaultDrawable(itemDefaultDrawable);
                producerView.setItemSelectDrawable(itemSelectDrawable);
                producerView.setItemDefaultTextColor(itemDefaultTextColor);
                producerView.setItemSelectTextColor(itemSelectTextColor);
                producerView.setItem((ProducerCategoryBean) item);
                return producerView;
        }
    }
}
