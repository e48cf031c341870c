/*
 * Fills one RLA0100 journal issue row with its name, a year-and-issue label and a cover loaded
 * through Glide. The cover uses the RlaAdapter's defaultCover options. A tap on the whole row goes
 * to ItemClickListener with kind 7 and that adapter.
 */
package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RLA.RLA0100;

import ui.adapter.RlaAdapter;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;
import app.util.AppUtils;
import app.holder4.ItemClickListener;

public class JournalHolder extends BaseViewHolder {

    public JournalHolder(View itemView, RlaAdapter adapter) {
        super(itemView);
        // The listener is attached once per holder, so bind does not reattach it for each item.
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 7));
    }

    @Override
    public void bind(ListItem item, int pos, FooterAdapter adapter) {
        RLA0100 rla0100 = (RLA0100) item;
        RlaAdapter rlaAdapter = (RlaAdapter) adapter;

        ImageView cover = (ImageView) findView(R.id.cover);
        TextView title = (TextView) findView(butterknife.R.id.title);
        TextView period = (TextView) findView(R.id.period);
        title.setText(rla0100.getName());
        // Both values are formatted with %s, so their string forms are used; a year Y and period 5
        // give "Y年5期".
        period.setText(AppUtils.formatLocale("%s年%s期", rla0100.getYear(), rla0100.getPeriod()));
        Glide.with(cover)
                .load(rla0100.getCover())
                .apply(rlaAdapter.defaultCover)
                .into(cover);

    }
}
