/*
 * Shows a PublisherCategoryBean in the inherited item view: setItem runs the base class's handling
 * first, then writes the bean's title into the inherited text view.
 */
package app.zalsanix.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.drarorel.reader.core.zalsanix.detail.bean.PublisherCategoryBean;

import widget.BaseItemView;

public class PublisherCategoryView extends BaseItemView<PublisherCategoryBean> {


    public PublisherCategoryView(@NonNull Context context) {
        super(context, null, 0);
    }

    @Override
    public void setItem(PublisherCategoryBean item) {
        super.setItem(item);

        textView.setText(item.getTitle());
    }
}
