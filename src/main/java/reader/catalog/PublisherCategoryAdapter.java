/*
 * Builds tag views for a flow of PublisherCategoryBean items, each shown as a
 * PublisherCategoryView with centred 14dp text. The view's default and selected drawables and text
 * colors are taken from inherited TagAdapter fields, paddingBottom, paddingRight, minCount and
 * maxCount, as they stand. Matching compares by reference, so an item matches a view only if it is
 * the same object the view was built with.
 */
package reader.catalog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.drarorel.reader.core.zalsanix.detail.bean.PublisherCategoryBean;

import java.util.List;

import app.zalsanix.popup.PublisherCategoryView;
import tagflow.TagAdapter;
import tagview.TagItemView;

public class PublisherCategoryAdapter extends TagAdapter {
    public PublisherCategoryAdapter(Context context, List items, List selected) {
        super(context, items, selected);
    }

    @Override
    public TagItemView createView(Object item) {
        PublisherCategoryBean data = (PublisherCategoryBean) item;
        PublisherCategoryView tagView = new PublisherCategoryView(context);
        // These values are in pixels, because View.setPadding takes pixels, while the text size
        // below is given in dp.
        tagView.setPadding(30, 10, 30, 10);
        TextView render = tagView.getTextView();
        render.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        render.setGravity(Gravity.CENTER);
        tagView.setItemDefaultDrawable(paddingBottom);
        tagView.setItemSelectDrawable(paddingRight);
        tagView.setItemDefaultTextColor(minCount);
        tagView.setItemSelectTextColor(maxCount);
        tagView.setItem(data);
        return tagView;
    }

    @Override
    public boolean isDisabled(Object item) {
        // Only a null item is disabled.
        return ((PublisherCategoryBean) item) == null;
    }

    @Override
    public boolean matches(TagItemView view, Object item) {
        TagItemView render = (PublisherCategoryView) view;
        // Uses reference equality: an equal but separately created bean does not match the view.
        return ((PublisherCategoryBean) item) == render.getItem();
    }
}
