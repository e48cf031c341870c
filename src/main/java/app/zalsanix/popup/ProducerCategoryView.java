/*
 * Shows a ProducerCategoryBean in the inherited item view: setItem runs the base class's handling
 * first, then writes the bean's name into the inherited text view.
 */
package app.zalsanix.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.drarorel.reader.core.zalsanix.detail.bean.ProducerCategoryBean;

import widget.BaseItemView;

public class ProducerCategoryView extends BaseItemView<ProducerCategoryBean> {


    public ProducerCategoryView(@NonNull Context context) {
        super(context, null, 0);
    }

    @Override
    public void setItem(ProducerCategoryBean item) {
        super.setItem(item);

        textView.setText(item.getName());
    }
}
