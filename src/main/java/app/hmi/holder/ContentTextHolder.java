/*
 * Shows a text-only home item's title and hands taps to ItemClickListener3, which receives this
 * holder, the adapter, the root view and the fixed value 13.
 */
package app.hmi.holder;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI0500;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener3;
import app.hmi.HmiAdapter;
import model.ListItem;
import holder.BaseViewHolder;

public class ContentTextHolder extends BaseViewHolder {

    public static final int TYPE = 0;

    public ContentTextHolder(View itemView, HmiAdapter adapter) {
        super(itemView);
        // The listener is set once here, so bind only has to replace the text.
        itemView.setOnClickListener(new ItemClickListener3(this, adapter, itemView, 13));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        ((TextView) findView(R.id.him_0500_content)).setText(((HMI0500) data).getTitle());
    }
}
