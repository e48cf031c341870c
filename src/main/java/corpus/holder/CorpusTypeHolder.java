/*
 * Binds a plain row that shows the item's type text in a single text view.
 */
package corpus.holder;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0312;

import adapter.FooterAdapter;
import app.corpus.CorAdapter;
import model.ListItem;
import holder.BaseViewHolder;

public class CorpusTypeHolder extends BaseViewHolder {

    /**
     * No click handler is set, so the row only displays its text.
     */
    public CorpusTypeHolder(View itemView, CorAdapter dispatcher) {
        super(itemView);
    }

    /**
     * 绑定
     */
    @Override
    public void bind(final ListItem entity,
                     int position,
                     FooterAdapter adapter) {
        COR0312 item = (COR0312) entity;
        CorAdapter dispatcher = (CorAdapter) adapter;
        TextView title = (TextView) findView(R.id.cor_0312_type);
        // The type is set on every bind, so recycled rows never keep an old label.
        title.setText(item.getType());
    }
}
