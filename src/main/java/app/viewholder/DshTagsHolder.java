/*
 * Renders a DSH0100 item as a wrapping group of tag chips next to a delete control. The
 * constructor records the context and the adapter's presenter, and attaches an ItemClickDispatcher
 * to dsh_0100_delete. bind rebuilds the FlexboxLayout from getItems(), with one styled TextView
 * per DSH0600, each labelled with its target name and given its own listener. Because the chips
 * are rebuilt on every bind, a recycled holder keeps no tags from an earlier item.
 */
package app.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSH.DSH0100;
import com.drarorel.reader.bean.DSH.DSH0600;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import adapter.FooterAdapter;
import app.adapter.DshAdapter;
import audio.dialog.ItemClickListener;
import app.recycler.click.ItemClickDispatcher;
import app.util2.DensityUtils;
import dictionary.callback.DetailDataCallback;
import holder.BaseViewHolder;
import model.ListItem;

public class DshTagsHolder extends BaseViewHolder {
    public static final int viewType = 0;
    public DetailDataCallback tagStyle;
    public Context context;

    public DshTagsHolder(View itemView, DshAdapter adapter) {
        super(itemView);
        context = itemView.getContext();
        tagStyle = adapter.presenter;
        // The delete listener holds the holder and the adapter, not an entry, so this one listener
        // stays in place for every item the holder shows.
        itemView.findViewById(R.id.dsh_0100_delete).setOnClickListener(new ItemClickDispatcher(this, adapter, 14));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter wrapper) {
        DSH0100 entry = (DSH0100) item;
        DshAdapter adapter = (DshAdapter) wrapper;
        FlexboxLayout flexboxLayout = (FlexboxLayout) findView(R.id.dsh_0100_flex);
        List<DSH0600> items = entry.getItems();

        // A recycled holder still carries the chips from its last bind, and clearing them first
        // stops tags from piling up. An already empty layout needs no clearing.
        if (flexboxLayout.getChildCount() != 0) {
            flexboxLayout.removeAllViews();
        }

        // A null or empty item list, or a null context, leaves the layout empty.
        if (items != null && items.size() > 0 && context != null && items.size() > 0) {
            for (DSH0600 dsh0200 : items) {
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                // The 0dp left and 5dp top, right and bottom margins are converted to pixels for
                // the current density.
                params.setMargins(DensityUtils.dp2px(context, 0), DensityUtils.dp2px(context, 5), DensityUtils.dp2px(context, 5), DensityUtils.dp2px(context, 5));

                TextView textView = new TextView(context);
                textView.setMaxEms(15);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setPadding(DensityUtils.dp2px(context, 15), DensityUtils.dp2px(context, 5), DensityUtils.dp2px(context, 15), DensityUtils.dp2px(context, 5));
                // Each chip's listener keeps this holder and its own DSH0600 with the constant 10,
                // so taps can be told apart per tag.
                textView.setOnClickListener(new ItemClickListener(this, dsh0200, 10));
                textView.setBackgroundResource(R.drawable.publisher_sort_tag_unselect_bg);
                textView.setTextColor(Color.parseColor("#000000"));
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(params);

                textView.setText(dsh0200.getTargetName());
                flexboxLayout.addView(textView);
            }
        }
    }
}
