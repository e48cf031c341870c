/*
 * Grid cell for an RBI0000 item. It uses the same view ids and display rules as the BKS0100 grid
 * cell: cover, title, a year/period line for type 0, and a mask plus check icon in selection mode.
 * Clicks go to ItemClickDispatcher and long presses to LongClickHandler, and both receive this
 * holder and the adapter.
 */
package app.shelf.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookshelf2.LongClickHandler;
import app.recycler.click.ItemClickDispatcher;
import app.selection.RbiAdapter;
import app.util.AppUtils;

import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RBI.RBI0000;

public class RbiGridHolder extends BaseViewHolder {
    public static final int TYPE_RBI0000 = 0;

    public RbiGridHolder(View v, RbiAdapter adapter) {
        super(v);
        v.setOnClickListener(new ItemClickDispatcher(this, adapter, 3));
        v.setOnLongClickListener(new LongClickHandler(this, adapter, 1));
    }

    @Override
    public void bind(ListItem item, int pos, FooterAdapter adapter) {
        RBI0000 data = (RBI0000) item;
        RbiAdapter rbiAdapter = (RbiAdapter) adapter;
        ImageView cover = (ImageView) findView(R.id.bks_0100_cover);
        ImageView mask = (ImageView) findView(R.id.bks_0100_shade);
        ImageView icon = (ImageView) findView(R.id.bks_0100_select_img);
        TextView title = (TextView) findView(R.id.bks_0100_title);
        TextView period = (TextView) findView(R.id.bks_0100_period);

        ((RequestBuilder) Glide.with(cover).load(data.getCoverpic()).placeholder(R.drawable.default_cover)).into(cover);
        title.setText(data.getTitle());

        // selectedPosition 0 shows the mask and the check icon. The icon's selected state follows
        // the item whether or not it is visible.
        if (rbiAdapter.selectedPosition == 0) {
            mask.setVisibility(View.VISIBLE);
            icon.setVisibility(View.VISIBLE);
        } else {
            mask.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
        }
        icon.setSelected(data.isSelect());

        // Type 0 items get a one-line title plus the formatted year and period; all others get two
        // title lines and no period line.
        if (String.valueOf(data.getTypeid()).equals("0")) {
            title.setMaxLines(1);

            period.setVisibility(View.VISIBLE);
            period.setText(AppUtils.formatLocale("%s年%s期", data.getYear(), data.getPeriod()));
        } else {
            title.setMaxLines(2);

            period.setVisibility(View.GONE);
        }
    }
}
