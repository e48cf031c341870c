/*
 * Binds a section heading row that shows a name, with a divider above every row except the first.
 */
package corpus.holder;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0112;

import adapter.FooterAdapter;
import app.corpus.CorAdapter;
import model.ListItem;
import holder.BaseViewHolder;

public class CorpusLineHolder extends BaseViewHolder {

    public CorpusLineHolder(View itemView, CorAdapter dispatcher) {
        super(itemView);
    }

    /**
     * 绑定
     */
    @Override
    public void bind(final ListItem entity,
                     int position,
                     FooterAdapter adapter) {
        COR0112 item = (COR0112) entity;
        CorAdapter dispatcher = (CorAdapter) adapter;
        View line = findView(R.id.cor_0112_line);
        TextView title = (TextView) findView(R.id.cor_0112_name);

        title.setText(item.getName());
        // For example, at position 0 the line is GONE, and at position 3 it is VISIBLE, so the
        // list never starts with a divider.
        line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }
}
