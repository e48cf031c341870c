/*
 * Grid cell for a BKS0100 shelf item. It shows the cover and title, and for type 0 items a
 * year/period line. While the adapter is in selection mode it also shows a mask and a check icon.
 * Clicks go to ClickDispatcher, and a long press switches the whole adapter into selection mode.
 */
package app.shelf.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.audio.callbacks.ClickDispatcher;
import app.selection.BksAdapter;
import app.util.AppUtils;

import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.BKS.BKS0100;
import com.makeramen.roundedimageview.RoundedImageView;

public class BksGridHolder extends BaseViewHolder {
    public static final int TYPE_BKS0100 = 0;
    public final Context context;

    public BksGridHolder(View v, BksAdapter adapter) {
        super(v);
        context = v.getContext();

        v.setOnClickListener(new ClickDispatcher(this, adapter, 4));
        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // getAdapterPosition returns -1 when the holder is not bound to a position, and
                // then no item is touched.
                int position = getAdapterPosition();
                if (position > -1) {
                    BKS0100 item = (BKS0100) adapter.items.get(position);
                    // Outside selection mode, the press clears selections through deselectAll and
                    // then flips this item's flag. Inside it, no item's flag changes.
                    if (adapter.selectedPosition != 0) {
                        adapter.deselectAll();
                        item.setSelect(!item.isSelect());
                    }
                }

                // Long press enters selection mode
                adapter.selectedPosition = 0;
                // The full redraw shows the mask on every visible cell, then the loader is set to
                // 0. Returning true consumes the press, so no click follows it.
                adapter.notifyDataSetChanged();
                adapter.loader.setValue(0);
                return true;
            }
        });
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        BKS0100 data = (BKS0100) item;
        BksAdapter sAdapter = (BksAdapter) adapter;

        RoundedImageView cover = (RoundedImageView) findView(R.id.bks_0100_cover);
        TextView title = (TextView) findView(R.id.bks_0100_title);
        ImageView mask = (RoundedImageView) findView(R.id.bks_0100_shade);
        ImageView icon = (ImageView) findView(R.id.bks_0100_select_img);
        TextView period = (TextView) findView(R.id.bks_0100_period);

        ((RequestBuilder) Glide.with(cover).load(data.getCoverpic()).placeholder(R.drawable.default_cover)).into(cover);
        title.setText(data.getTitle());

        // selectedPosition 0 is the selection-mode value; any other value hides the mask and the
        // check icon.
        if (sAdapter.selectedPosition == 0) {
            mask.setVisibility(View.VISIBLE);
            icon.setVisibility(View.VISIBLE);
        } else {
            mask.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
        }
        // The icon's selected state follows the item even while the icon is hidden.
        icon.setSelected(data.isSelect());

        // typeid is turned into text before comparing, so the check works whatever type typeid is
        // stored as. Type 0 items get a one-line title plus the period line.
        if (String.valueOf(data.getTypeid()).equals("0")) {
            title.setMaxLines(1);

            period.setVisibility(View.VISIBLE);
            // Fills the year, then the period, into the fixed pattern through
            // AppUtils.formatLocale.
            period.setText(AppUtils.formatLocale("%s年%s期", data.getYear(), data.getPeriod()));
        } else {
            title.setMaxLines(2);
            period.setVisibility(View.GONE);
        }
    }
}
