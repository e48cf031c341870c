/*
 * Binds a plain row that shows the item's name in a single text view.
 */
package corpus.holder;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0212;

import adapter.FooterAdapter;
import app.corpus.CorAdapter;
import model.ListItem;
import holder.BaseViewHolder;

public class CorpusNameHolder extends BaseViewHolder {

    /**
     * No click handler is set, so the row only displays its text.
     */
    public CorpusNameHolder(View itemView, CorAdapter dispatcher) {
        super(itemView);
    }

    /**
     * 绑定
     */
    @Override
    public void bind(final ListItem entity,
                     int position,
                     FooterAdapter adapter) {
        COR0212 item = (COR0212) entity;
        CorAdapter dispatcher = (CorAdapter) adapter;
        TextView title = (TextView) findView(R.id.cor_0212_name);

        // The name is set on every bind, so a recycled row shows its current item.
        title.setText(item.getName());
    }
}
