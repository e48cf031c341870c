/*
 * Shows a single empty-list notice for AdaAdapter, choosing its text from the ADA0301 item's type;
 * this holder sets no click listener.
 */
package app.holder3;

import android.view.View;
import android.widget.TextView;

import holder.BaseViewHolder;
import model.ListItem;
import author.AdaAdapter;
import adapter.FooterAdapter;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADA.ADA0301;

public class NoticeHolder extends BaseViewHolder {

    public NoticeHolder(View itemView, AdaAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bind(ListItem originItem, int pos, FooterAdapter adapter) {
        final ADA0301 item = (ADA0301) originItem;
        AdaAdapter mAdapter = (AdaAdapter) adapter;
        TextView noticeView = (TextView) findView(R.id.ada_0301_notice);
        // Only the exact type "研究成果" gives the empty-results message; any other type, null
        // included, shows the no-co-scholars message.
        String mText = "研究成果".equals(item.getType()) ? "研究成果为空" : "暂时没有合作学者";
        noticeView.setText(mText);
    }

}
